/*
 * Checks that SliderPopup opens its slider right under its owner and hides again, that
 * SplashWindow centres an image on screen until it is clicked, and that ObjectListModel tells each
 * listener the index of every add and remove.
 */
package com.belnevo.ui.swing.components;

import static org.junit.Assert.*;

import com.belnevo.beans.internal.ObjectListModel;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import javax.swing.*;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import org.junit.Test;

public class ComponentsTest {

  @Test
  public void sliderPopupOpensBelowItsOwnerAndHides() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      JFrame f = new JFrame();
      JLabel owner = new JLabel("owner");
      SliderPopup b = new SliderPopup(owner);
      f.add(owner, BorderLayout.NORTH);
      f.add(b, BorderLayout.SOUTH);
      f.pack();
      f.setVisible(true);
      b.doClick();
      assertTrue(b.popup.isVisible());
      assertTrue(b.getSlider().isShowing());
      Point p = owner.getLocationOnScreen();
      p.translate(0, owner.getHeight());
      // The popup's top-left corner sits at the owner's bottom-left corner on screen.
      assertEquals(p, b.popup.getLocationOnScreen());
      b.hidePopup();
      assertFalse(b.popup.isVisible());
      f.dispose();
    });
  }

  @Test(timeout = 20000)
  public void splashShowsTheImageCentredUntilClicked() {
    Frame f = SplashWindow.splash(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB));
    Window w = f.getOwnedWindows()[0];
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    assertTrue(w.isShowing());
    // Centred on the screen: on a 1920×1080 screen the 40×30 image would sit at x = (1920 - 40) /
    // 2 = 940 and y = (1080 - 30) / 2 = 525.
    assertEquals(new Rectangle((d.width - 40) / 2, (d.height - 30) / 2, 40, 30), w.getBounds());
    // Calls the window's first mouse listener directly; after the click, the window is no longer
    // displayable.
    w.getMouseListeners()[0].mouseClicked(null);
    assertFalse(w.isDisplayable());
    f.dispose();
  }

  @Test
  public void objectListModelTellsEveryListener() {
    ObjectListModel m = new ObjectListModel(new ArrayList<>()) {};
    StringBuilder log = new StringBuilder();
    // Two listeners, so each event appears twice in the log.
    for (int i = 0; i < 2; i++)
      m.addListDataListener(new ListDataListener() {
        public void intervalAdded(ListDataEvent e) {
          log.append("+" + e.getIndex0() + e.getIndex1());
        }

        public void intervalRemoved(ListDataEvent e) {
          log.append("-" + e.getIndex0() + e.getIndex1());
        }

        public void contentsChanged(ListDataEvent e) {
        }
      });
    m.add("a");
    m.add("b");
    m.add(0, "c");
    assertEquals("b", m.remove(2));
    // Traced: a at 0 gives +00 twice, b at 1 gives +11, and c at 0 gives +00, leaving c, a, b;
    // removing index 2 takes b and gives -22.
    assertEquals("+00+00+11+11+00+00-22-22", log.toString());
    assertEquals("c", m.getElementAt(0));
  }
}
