/*
 * A button that opens a popup holding an input control which a subclass builds. On each click the
 * action listener picks the anchor component and asks getPopupLocation where to place the popup.
 * It then shows the popup there and calls updateInputContol so the subclass can refresh the
 * control. The popup is built on first use and then reused, and its content comes from
 * createInputContol through the inner InputPopup.
 */
package com.belnevo.ui.swing.components;

import com.belnevo.beans.internal.ButtonBase;
import com.belnevo.beans.internal.PopupBase;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class PopupTriggerButton extends ButtonBase
{
private static final Icon defaultIcon = ImageLoader.getIcon(PopupTriggerButton.class, "resources/choosearrow.png");
protected PopupBase popup;
private Component owner;

public PopupTriggerButton()
{
	this(null, defaultIcon);
}

public PopupTriggerButton(Icon icon)
{
	this(null, icon);
}

public PopupTriggerButton(Component owner)
{
	this(owner, defaultIcon);
}

public PopupTriggerButton(Component owner, Icon icon)
{
	super(icon);
	if(owner != null)
		this.owner = owner;
	addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			// With no owner set, the popup anchors to this button itself.
			Component owner = resolveOwner();
			Point location = getPopupLocation(owner);
			getPopup().show(owner, location.x, location.y);
			updateInputContol();
		}
	});
}

/**
 * Builds and initializes the popup only once; every later call, including the one from hidePopup,
 * gets the same instance.
 */
protected PopupBase getPopup()
{
	if(popup == null)
	{
		popup = new InputPopup();
		popup.initialize();
	}
	return popup;
}

public void setOwner(Component owner)
{
	this.owner = owner;
}

private Component resolveOwner()
{
	if(owner == null)
		return this;
	return owner;
}

/**
 * By default the popup's top-left corner sits at the owner's bottom-left, so an owner 20 pixels
 * high gives (0, 20).
 */
protected Point getPopupLocation(Component owner)
{
	return new Point(0, owner.getHeight());
}

public void hidePopup()
{
	getPopup().hidePopup();
}

class InputPopup extends PopupBase
{
	protected Component createPanelContent(JPanel panel)
	{
		Component inputControl = createInputContol();
		panel.add(inputControl);
		return inputControl;
	}
}

abstract protected Component createInputContol();
abstract protected void updateInputContol();
}
