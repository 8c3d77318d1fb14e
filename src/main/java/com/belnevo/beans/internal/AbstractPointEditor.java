/*
 * Base panel editor for a two-coordinate value, showing X and Y text fields whose construction and
 * value display are left to subclasses. Each field is made on first access, given its action
 * command and wired back to this editor, so an action in either field fires a property change.
 * setValue blanks both fields on null and otherwise hands the value to updateFields.
 */
package com.belnevo.beans.internal;

import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class AbstractPointEditor extends BasePanelEditor implements ActionListener {

  private static final String X_TEXT_COMMAND = "x text";
  private static final String Y_TEXT_COMMAND = "y text";
  private InputTextField xField;
  private InputTextField yField;
  private JLabel xLabel;
  private JLabel yLabel;

  protected abstract InputTextField createXField();

  /**
   * Always reach the field through this getter: it creates the field on first use and registers
   * this editor as its listener only at that point, so the listener is added once per field.
   */
  protected InputTextField getXField() {

    if (xField == null) {
      xField = createXField();
      xField.setActionCommand(X_TEXT_COMMAND);
      xField.addActionListener(this);
    }
    return xField;
  }

  protected abstract InputTextField createYField();

  protected InputTextField getYField() {
    if (yField == null) {
      yField = createYField();
      yField.setActionCommand(Y_TEXT_COMMAND);
      yField.addActionListener(this);
    }
    return yField;

  }

  @Override
  protected void addCustomComponents(JPanel panel) {
    // Both labels are created together on the first call, so checking xLabel alone also covers
    // yLabel; the components are added as label, field, label, field.
    if (xLabel == null) {
      xLabel = new JLabel(" X: ");
      yLabel = new JLabel(" Y: ");
    }
    panel.add(xLabel);
    panel.add(getXField());
    panel.add(yLabel);
    panel.add(getYField());
  }

  @Override
  public void setValue(Object o) {
    // The value goes to the superclass first; a null value then blanks both fields and never
    // reaches updateFields.
    super.setValue(o);
    if (o == null) {
      getXField().setText("");
      getYField().setText("");
      return;
    }
    updateFields(o);
  }

  protected abstract void updateFields(Object o);

  @Override
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    if (command.equals(X_TEXT_COMMAND) || command.equals(Y_TEXT_COMMAND)) {
      firePropertyChange();
    }

  }

}
