/*
 * Edits a short property with a text field and a popup slider scaled by an int factor: a value s
 * sits at position s * scalingFactor, and a position maps back by integer division. The popup is
 * built once by getOrCreatePopup. configureSliderControl registers this editor as the slider's
 * listener and labels the slider, and updateSliderContol syncs the slider from the text field.
 * stateChanged turns slider moves into values, and getPropertyChangeEvent marks mid-drag events as
 * partial.
 */
package com.belnevo.beans.editors;

import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import com.belnevo.ui.swing.components.SliderPopup;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SlidingShortEditor extends com.belnevo.beans.editors.java.lang.ShortEditor implements ChangeListener
{

	protected SliderPopup popupButton;
	private short shortValue;
	private boolean isAdjusting;
	/**
	 * False only while updateSliderContol moves the slider, so the change event from that setValue
	 * call cannot close the popup.
	 */
	private boolean sliderSettled;
	
	protected int scalingFactor = 1; // Scaling factor to use on min, max, and range lables

	protected void addCustomComponents(JPanel contentPanel)
	{
		super.addCustomComponents(contentPanel);
		
		contentPanel.add(getOrCreatePopup(contentPanel));
	}
	
	private SliderPopup getOrCreatePopup(JPanel contentPanel)
	{
		if( popupButton == null )
			popupButton = new ShortSliderPopup(contentPanel);
		
		return popupButton;
	}

	class ShortSliderPopup extends SliderPopup {

		public ShortSliderPopup(Component owner) {
			super(owner);
		}

		protected void configureSlider(JSlider slider) {
			super.configureSlider(slider);
			configureSliderControl(slider);
		}
		
		protected void updateInputContol()
		{
			SlidingShortEditor.this.updateSliderContol(getSlider());
		}

	}

	public void stateChanged(ChangeEvent event)
	{
		Object source = event.getSource();
		if( source instanceof JSlider ) {		
			JSlider slider = (JSlider)source;
			
			isAdjusting = slider.getValueIsAdjusting();
    		
			int sliderValue = slider.getValue();
			// Compares in slider units: shortValue 5 with factor 10 matches position 50.
			if( sliderValue == (shortValue * scalingFactor) ) {
				// Slider is back at the current value: close the popup once it has settled
				if( !isAdjusting && sliderSettled ) {
					hidePopup();
					firePropertyChange();
				}

				sliderSettled = true;

				return;
			}

			// Integer division truncates: with factor 10, position 57 stores 5.
			shortValue = (short)(sliderValue / scalingFactor);

			setValue(new Short(shortValue));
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

	protected void configureSliderControl(JSlider slider)
	{
		if( scalingFactor == 0 )	// A zero factor would make the divisions below fail
			scalingFactor = 100;

		slider.addChangeListener(this);
		
		int min = slider.getMinimum();
		int max = slider.getMaximum();
		int range = slider.getMajorTickSpacing();
		
		Hashtable table = new Hashtable();
		// Example: minimum 10, maximum 100, major spacing 30: the step starts at 20 and labels 10
		// and 30, then is reset to 30 and labels 60 and 90. Label text uses integer division, so
		// with factor 20 the labels read 0, 1, 3 and 4.
		if( min > 0 ) // Adjust the range such that we do not start out of bounds
			range -= min;
			for (int i = min; i <= max; i += range)
			{
				table.put(new Integer(i), new JLabel(Integer.toString(i/scalingFactor)));
				if( min > 0 ) 
				{
					if( i == (min+range) )
						range += min;
				}
			}		            
		
		slider.setLabelTable( table );
	}

	protected void updateSliderContol(JSlider slider)
	{
		shortValue = textfield.getShortValue();
		sliderSettled = false;
		slider.setValue(shortValue * scalingFactor);
		sliderSettled = true;
	}
	
	protected void hidePopup()
	{
		popupButton.hidePopup();
	}
}
