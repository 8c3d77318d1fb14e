/*
 * Shows an image in an undecorated window centred on the screen, and lets the caller block until
 * the image has been painted. The constructor waits on a MediaTracker so the image size is known
 * before the window is sized and placed. Both paint and a mouse click set paintCalled and call
 * notifyAll under the window's monitor, which releases the wait loop in splash. A click also
 * disposes the window.
 */
package com.belnevo.ui.swing.components;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Window that shows an image centered on the screen; a mouse click disposes it

public class SplashWindow extends Window
{
private Image splashImage;

private boolean paintCalled = false;

public SplashWindow(Frame pw, Image splashImage)
{
	super(pw);
	this.splashImage = splashImage;

	// Waiting for the load matters because getWidth and getHeight return -1 while the size is
	// still unknown.
	MediaTracker mt = new MediaTracker(this);
	mt.addImage(splashImage, 0);
	try
	{
		mt.waitForID(0);
	}
	catch(InterruptedException ie)
	{
	}

	int w = splashImage.getWidth(this);
	int h = splashImage.getHeight(this);

	setSize(w, h);

	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
	// Example: on a 1920x1080 screen a 400x300 image puts the top-left corner at (760, 390).
	setLocation((screenDim.width - w) / 2, (screenDim.height - h) / 2);

	addMouseListener(new MouseAdapter()
	{
		public void mouseClicked(MouseEvent me)
		{
			synchronized(SplashWindow.this)
			{
				paintCalled = true;
				SplashWindow.this.notifyAll();
			}
			dispose();
		}
	});

}

public void update(Graphics g)
{
	g.setColor(getForeground());
	paint(g);
}

public void paint(Graphics g)
{
	g.drawImage(splashImage, 0, 0, this);
	if(!paintCalled)
	{
		paintCalled = true;
		synchronized(this)
		{
			notifyAll();
		}
	}
}

public static Frame splash(Image image)
{
	Frame frame = new Frame();
	SplashWindow sp = new SplashWindow(frame, image);
	sp.toFront();
	sp.show();
	// Waiting on the event dispatch thread would block the very paint that ends the wait, so only
	// other threads block here.
	if(!EventQueue.isDispatchThread())
	{
		synchronized(sp)
		{
			while(!sp.paintCalled)
			{
				try
				{
					sp.wait();
				}
				catch(InterruptedException ie)
				{
				}
			}
		}
	}
	return frame;
}

}
