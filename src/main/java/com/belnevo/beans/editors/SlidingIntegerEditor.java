/*
 * Edits an int property with a text field and a popup slider whose positions are the values
 * themselves. The popup is built once by getOrCreatePopup and registers this editor as its
 * slider's listener. updateSliderContol copies the text field value onto the slider and into
 * intValue. stateChanged compares each slider position against intValue, fires partial change
 * events mid-drag, and closes the popup when the slider settles on the current value.
 */
package com.belnevo.beans.editors;

import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import com.belnevo.ui.swing.components.SliderPopup;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SlidingIntegerEditor extends com.belnevo.beans.editors.java.lang.IntegerEditor implements ChangeListener
{
	protected SliderPopup popupButton;
	private int intValue;
	private boolean isAdjusting;
	/**
	 * False only while updateSliderContol moves the slider, so the change event raised by that
	 * setValue call cannot close the popup.
	 */
	private boolean sliderSettled;
	
	protected void addCustomComponents(JPanel contentPanel)
	{
		super.addCustomComponents(contentPanel);
		
		contentPanel.add(getOrCreatePopup(contentPanel));
	}
	
	private SliderPopup getOrCreatePopup(JPanel contentPanel)
	{
		if( popupButton == null )
			popupButton = new IntegerSliderPopup(contentPanel);
		
		return popupButton;
	}

	class IntegerSliderPopup extends SliderPopup {

		public IntegerSliderPopup(Component owner) {
			super(owner);
		}

		protected void configureSlider(JSlider slider) {
			super.configureSlider(slider);
			configureSliderControl(slider);
		}
		
		protected void updateInputContol()
		{
			SlidingIntegerEditor.this.updateSliderContol(getSlider());
		}

	}

	public void stateChanged(ChangeEvent event)
	{
		Object source = event.getSource();
		if( source instanceof JSlider ) {		
			JSlider slider = (JSlider)source;
			
			isAdjusting = slider.getValueIsAdjusting();
    		
			int sliderValue = slider.getValue();
			if( sliderValue == intValue ) {
				// Slider is back at the current value: close the popup once it has settled
				if( !isAdjusting && sliderSettled ) {
					hidePopup();
					firePropertyChange();
				}

				sliderSettled = true;

				return;
			}

			// The stored value is set before intValue, and the change is fired after both, so a
			// listener reading the editor sees the new value.
			setValue(new Integer(slider.getValue()));
			intValue = sliderValue;
			
			firePropertyChange();
		}		
	}
	
	
	protected PropertyChangeEvent getPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue)
	{
		if( isAdjusting )
			return new PropertyPartialChangeEvent(source, name, oldValue, newValue);
		else
			return super.getPropertyChangeEvent(source, name, oldValue, newValue);
	}

	private void configureSliderControl(JSlider slider)
	{
		slider.addChangeListener(this);
	}

	protected void updateSliderContol(JSlider slider)
	{
		intValue = textfield.getIntValue();
		sliderSettled = false;
		slider.setValue(intValue);
		sliderSettled = true;
	}
	
	protected void hidePopup()
	{
		popupButton.hidePopup();
	}

}
