/*
 * Edits a float property with a text field and a popup slider that only holds integers: a value f
 * sits at slider position (int)(f * scalingFactor), and a position p maps back to p /
 * scalingFactor. The popup is built once by getOrCreatePopup and registers this editor as its
 * slider's listener through configureSliderControl. updateSliderContol syncs the slider from the
 * text field. stateChanged turns slider moves into new values, and getPropertyChangeEvent marks
 * the ones fired mid-drag as partial.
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

public class SlidingFloatEditor extends com.belnevo.beans.editors.java.lang.FloatEditor implements ChangeListener
{

	protected SliderPopup popupButton;
	private float floatValue;
	private boolean isAdjusting;
	/**
	 * False only while updateSliderContol moves the slider itself, so the change event that
	 * JSlider.setValue raises during that call cannot close the popup.
	 */
	private boolean sliderSettled;
	
	protected float scalingFactor = 1.0f; // Scaling factor to use on min, max, and range lables
	
	protected void addCustomComponents(JPanel contentPanel)
	{
		super.addCustomComponents(contentPanel);
		
		contentPanel.add(getOrCreatePopup(contentPanel));
	}
	
	private SliderPopup getOrCreatePopup(JPanel contentPanel)
	{
		if( popupButton == null )
			popupButton = new FloatSliderPopup(contentPanel);
		
		return popupButton;
	}

	class FloatSliderPopup extends SliderPopup {

		public FloatSliderPopup(Component owner) {
			super(owner);
		}

		protected void configureSlider(JSlider slider) {
			super.configureSlider(slider);
			configureSliderControl(slider);
		}
		
		protected void updateInputContol()
		{
			SlidingFloatEditor.this.updateSliderContol(getSlider());
		}

	}

	public void stateChanged(ChangeEvent event)
	{	
		Object source = event.getSource();
		if( source instanceof JSlider ) {		
			JSlider slider = (JSlider)source;
			
			isAdjusting = slider.getValueIsAdjusting();
    		
			int sliderValue = slider.getValue();
			// Compares in slider units: with scalingFactor 100 and floatValue 0.5 the target is
			// 50, so a slider resting at 50 counts as no change.
			if( sliderValue == (int)(floatValue * scalingFactor) ) {
				// Slider is back at the current value: close the popup once it has settled
				if( !isAdjusting && sliderSettled ) {
					hidePopup();
					firePropertyChange();
				}

				sliderSettled = true;

				return;
			}

			floatValue = sliderValue / scalingFactor;

			setValue(new Float(floatValue));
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
		slider.addChangeListener(this);
		
		float min = slider.getMinimum();
		float max = slider.getMaximum();
		float range = slider.getMajorTickSpacing();
		
		Hashtable table = new Hashtable();
		// Example: minimum 10, maximum 100, major spacing 30: the step starts at 20 and labels 10
		// and 30, then is reset to 30 and labels 60 and 90; each label shows its position divided
		// by scalingFactor.
		if( min > 0 ) // Adjust the range such that we do not start out of bounds
			range -= min;
			for (float i = min; i <= max; i += range)
			{
				table.put(new Integer((int)i), new JLabel(Float.toString(i/scalingFactor)));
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
		floatValue = textfield.getFloatValue();
		sliderSettled = false;
		// The cast truncates toward zero, so 0.257 with factor 100 lands on position 25.
		slider.setValue((int)(floatValue * scalingFactor));
		sliderSettled = true;
	}
	
	protected void hidePopup()
	{
		popupButton.hidePopup();
	}
}
