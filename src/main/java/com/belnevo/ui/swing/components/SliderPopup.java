/*
 * A popup trigger button whose popup holds a slider built on first request. The button itself
 * shows only its icon, with no border and no filled background.
 */
package com.belnevo.ui.swing.components;

import com.belnevo.utils.ImageLoader;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JSlider;

public class SliderPopup extends PopupTriggerButton
{
private static final String tooltipText = "press to modify value with the help of an slider";
private static final Icon sliderIcon = ImageLoader.getIcon(SliderPopup.class, "resources/slider.png");
protected JSlider slider;

public SliderPopup(Component owner)
{
	super(owner, sliderIcon);
	setToolTipText(tooltipText);
	setBorderPainted(false);
	setContentAreaFilled(false);
}

protected Component createInputContol()
{
	return getSlider();
}

protected void updateInputContol()
{
}

public JSlider getSlider()
{
	if(slider == null)
	{
		// Creation and configuration happen once, so overrides of createDefaultSlider or
		// configureSlider only take effect if they are in place before the first getSlider call.
		slider = createDefaultSlider();
		configureSlider(slider);
	}
	return slider;
}

public JSlider createDefaultSlider()
{
	return new JSlider();
}

protected void configureSlider(JSlider slider)
{
	// Range 0 to 100, with a minor tick every 5 and a major tick every 25, giving major marks at
	// 0, 25, 50, 75 and 100; labels are off.
	slider.setMinimum(0);
	slider.setMaximum(100);
	slider.setMinorTickSpacing(5);
	slider.setMajorTickSpacing(25);
	slider.setPaintTicks(true);
	slider.setPaintLabels(false);
}
}
