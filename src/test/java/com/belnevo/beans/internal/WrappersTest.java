/*
 * Checks the editor wrappers. DelegatingEditor and SpacedEditor show the value in a label beside
 * the inner editor and pass on its changes with themselves as source, keeping the partial kind.
 * BasicEditorWrapper gives a text-only editor a text field and ignores text it cannot take.
 */
package com.belnevo.beans.internal;

import static org.junit.Assert.*;

import com.belnevo.beans.editors.java.lang.IntegerEditor;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import javax.swing.*;
import org.junit.Test;

public class WrappersTest {
  int n;
  PropertyChangeEvent last;

  @Test
  public void delegatingAndSpacedEditorsShowAndPassOnChanges() {
    // Taken from a fresh wrapper before any value is set; the check at the end expects three
    // children.
    JPanel first = (JPanel) new SpacedEditor(new IntegerEditor()).getCustomEditor();
    for (DelegatingEditor d : new DelegatingEditor[] {new DelegatingEditor(new IntegerEditor()), new SpacedEditor(new IntegerEditor())}) {
      d.setValue(5);
      JPanel p = (JPanel) d.getCustomEditor();
      // Children before the last two vary by wrapper, so the inner editor panel and the label are
      // found by counting from the end.
      int k = p.getComponentCount();
      JPanel inner = (JPanel) d.editor.getCustomEditor();
      assertSame(inner, p.getComponent(k - 1));
      JLabel label = (JLabel) p.getComponent(k - 2);
      assertEquals("5", label.getText());
      n = 0;
      d.addPropertyChangeListener(e -> n++);
      JTextField f = (JTextField) inner.getComponent(0);
      f.setText("7");
      f.postActionEvent();
      assertEquals(7, d.getValue());
      assertEquals("7", label.getText());
      assertEquals(1, n);
    }
    // With a PropertySheetEditor inside, the spaced panel holds a single child, unlike the three
    // with an IntegerEditor.
    assertEquals(1, ((JPanel) new SpacedEditor(new PropertySheetEditor()).getCustomEditor()).getComponentCount());
    assertEquals(3, first.getComponentCount());
  }

  @Test
  public void partialChangesPassOnAsPartial() {
    BasePropertyEditor inner = new BasePropertyEditor() {
      // Makes every event from this editor partial, so the test can see the kind survive the
      // wrapper.
      protected PropertyChangeEvent getPropertyChangeEvent(Object s, String p, Object o, Object v) {
        return new PropertyPartialChangeEvent(s, p, o, v);
      }
    };
    DelegatingEditor d = new DelegatingEditor(inner);
    d.addPropertyChangeListener(e -> last = e);
    inner.firePropertyChange();
    assertTrue(last instanceof PropertyPartialChangeEvent);
    assertSame(d, last.getSource());
  }

  @Test
  public void basicWrapperEditsTextOnlyEditor() {
    BasicEditorWrapper w = new BasicEditorWrapper(new PropertyEditorSupport() {
      public void setAsText(String t) {
        setValue(Integer.valueOf(t));
      }
    });
    w.setValue(3);
    JTextField f = (JTextField) w.getCustomEditor();
    assertEquals("3", f.getText());
    w.addPropertyChangeListener(e -> n++);
    f.setText("12");
    f.postActionEvent();
    assertEquals(12, w.getValue());
    // "x" makes Integer.valueOf throw, and the wrapper keeps 12 and puts its text back in the
    // field.
    f.setText("x");
    f.postActionEvent();
    assertEquals(12, w.getValue());
    assertEquals("12", f.getText());
    // setValue refreshes the field without an event, so n counts only the edit to 12.
    w.setValue(4);
    assertEquals("4", f.getText());
    assertEquals(1, n);
  }
}
