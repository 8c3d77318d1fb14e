/*
 * Subclasses say, for each tag index, whether the row is a check box, supply that check box or the
 * value a row picks, and give the display and initialization text. The combo box and the check
 * boxes are built on first use. Picking a row either clicks its check box or sets and fires that
 * row's value.
 */
package com.belnevo.beans.internal;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Edits a set of tags as a combo box whose drop-down holds a check box per tag.
 */
public abstract class CheckBoxListEditorSupport extends BasePropertyEditor implements CustomPropertyEditor, ActionListener {
  /**
   * Gives the combo box its items; its length fixes how many check boxes there can be.
   */
  protected String[] m_Tags;
  protected String[] m_InitCode;
  private JCheckBox[] checkBoxes;
  private JComboBox comboBox;

  public CheckBoxListEditorSupport(String[] tags, String[] code) {
    m_Tags = tags;
    m_InitCode = code;
    checkBoxes = new JCheckBox[tags.length];
  }

  protected abstract JCheckBox createCheckBox(int index);

  protected abstract Object getItemValue(int index);

  protected abstract boolean hasCheckBox(int index);

  protected abstract void refreshCheckBoxes();

  protected abstract String getDisplayText();

  protected abstract String getInitializationCode();

  protected JCheckBox getCheckBox(int index) {
    if (checkBoxes[index] == null) {
      checkBoxes[index] = createCheckBox(index);
    }
    return checkBoxes[index];
  }

  protected JComboBox getComboBox() {
    if (comboBox == null) {
      comboBox = new JComboBox(m_Tags);
      comboBox.setRenderer(new CheckBoxRenderer());
      // The combo box starts on the first tag, so the selection is cleared. The listener is added
      // afterwards so that this clearing never reaches actionPerformed.
      comboBox.setSelectedIndex(-1);
      comboBox.addActionListener(this);
    }
    return comboBox;
  }

  @Override
  public void setValue(Object value) {
    super.setValue(value);
    refreshCheckBoxes();
  }

  @Override
  public String getAsText() {
    return getDisplayText();
  }

  @Override
  public String getJavaInitializationString() {
    return getInitializationCode();
  }

  @Override
  public boolean supportsCustomEditor() {
    return true;
  }

  @Override
  public Component getCustomEditor() {
    return getComboBox();
  }

  public void actionPerformed(ActionEvent e) {
    int index = comboBox.getSelectedIndex();
    if (hasCheckBox(index)) {
      // doClick with zero press time clicks the check box as a user would and runs its own
      // listeners; this method fires nothing itself in this branch.
      getCheckBox(index).doClick(0);
    } else {
      setValue(getItemValue(index));
      firePropertyChange();
      // Repainting makes the closed combo box redraw its display text for the new value.
      comboBox.repaint();
    }
  }

  private class CheckBoxRenderer extends DefaultListCellRenderer {
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      // Index -1 is the closed combo box's own display, which shows the display text instead of
      // the picked tag. Check box rows return the check box itself, coloured like a list row.
      if (index < 0) {
        value = getDisplayText();
      } else if (hasCheckBox(index)) {
        JCheckBox checkBox = getCheckBox(index);
        checkBox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        checkBox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return checkBox;
      }
      return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
  }
}
