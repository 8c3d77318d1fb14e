/*
 * Shows the rows of a PropertyTableModel in a two-column table, with names drawn as an indented
 * tree and values edited by each row's property editor. Clicking a name expands or collapses a
 * browsable row, or opens the row's customizer in a dialog. A value reaches the model only when
 * its editor reports a change; ValueEditor then writes the value and tells the pane's listeners.
 */
package com.belnevo.beans.property;

import com.belnevo.beans.internal.PropertyTableModel;
import com.belnevo.beans.internal.TreeNodeRenderer;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import com.belnevo.utils.Painter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/**
 * A table of an object's properties, each value edited with the editor for its type. Listeners
 * added with addPropertyChangeListener hear each change made in the table; the event's source is
 * the object whose property changed.
 */
public class PropertiesPane extends JPanel {
  private static final int INDENT = 16;
  private PropertyTableModel model = new PropertyTableModel();
  private JTable table;

  public PropertiesPane() {
    super(new BorderLayout());
    table = new JTable(model) {
      public boolean editCellAt(int row, int column, EventObject e) {
        // A click in the name column never starts editing; if the model calls that cell editable,
        // it is handled as a name click.
        if (column == 0 && model.isCellEditable(row, column)) {
          nameClicked(row);
          return false;
        }
        return super.editCellAt(row, column, e);
      }

      // Unlike JTable's default, this does not copy the editor's value into the model; only
      // ValueEditor.propertyChange writes values.
      public void editingStopped(ChangeEvent e) {
        removeEditor();
      }

      public void removeEditor() {
        if (getCellEditor() instanceof ValueEditor) {
          ((ValueEditor) getCellEditor()).release();
        }
        super.removeEditor();
      }
    };
    table.setRowHeight(24);
    table.getColumnModel().getColumn(0).setHeaderValue("Property");
    table.getColumnModel().getColumn(0).setCellRenderer(new NameRenderer());
    table.getColumnModel().getColumn(1).setHeaderValue("Value");
    table.getColumnModel().getColumn(1).setCellRenderer(new ValueRenderer());
    table.getColumnModel().getColumn(1).setCellEditor(new ValueEditor());
    add(new JScrollPane(table));
  }

  public void setBean(Object bean) {
    // Finishing an edit in progress first commits pending text to the current object.
    stopEditing();
    model.setObject(bean);
  }

  private void stopEditing() {
    if (table.isEditing()) {
      table.getCellEditor().stopCellEditing();
    }
  }

  private void nameClicked(int row) {
    stopEditing();
    if (model.isBrowsable(row)) {
      if (model.isExpanded(row)) {
        model.toggleExpanded(row);
      } else {
        model.expandRow(row);
      }
      return;
    }
    // Rows that are not browsable get their customizer, handed the row's value, in a dialog titled
    // with the display name.
    Component customizer = model.getCustomizerAt(row);
    ((Customizer) customizer).setObject(model.getValueAt(row, 1));
    JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this),
        model.getDescriptor(row).getDisplayName());
    dialog.add(customizer);
    dialog.pack();
    dialog.setLocationRelativeTo(this);
    dialog.setVisible(true);
  }

  private class NameRenderer extends DefaultTableCellRenderer {
    private TreeNodeRenderer node = new TreeNodeRenderer();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // A row at level 2 draws its mark at 2 * 16 = 32 pixels and its text at 32 + 16 + 2 = 50.
      node.level = model.getLevelAt(row);
      node.offset = node.level * INDENT;
      node.isExpanded = !model.isExpanded(row);
      if (model.isBrowsable(row)) {
        node.style = TreeNodeRenderer.STYLE_BOX;
      } else {
        node.style = node.level > 0 ? TreeNodeRenderer.STYLE_LINE : TreeNodeRenderer.STYLE_PLAIN;
      }
      setBorder(BorderFactory.createEmptyBorder(0, node.offset + INDENT + 2, 0, 0));
      return this;
    }

    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      g.translate(node.offset, 0);
      node.paint(g, new Rectangle(0, 0, getWidth(), getHeight()), getHeight());
      g.translate(-node.offset, 0);
    }
  }

  private class ValueRenderer extends DefaultTableCellRenderer {
    private PropertyEditor painter;
    private Hashtable painters = new Hashtable();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      // One editor per editor class is kept and reused for every row that names that class; rows
      // without an editor class are drawn as text.
      Class editorClass = model.getDescriptor(row).getPropertyEditorClass();
      painter = null;
      if (editorClass != null) {
        painter = (PropertyEditor) painters.get(editorClass);
        if (painter == null) {
          painter = model.getEditor(row);
          painters.put(editorClass, painter);
        }
      }
      if (painter != null && painter.isPaintable()) {
        painter.setValue(value);
      } else {
        painter = null;
      }
      // When a paintable editor draws the value, the cell text stays empty so the value is not
      // drawn twice.
      String text = painter == null ? Painter.toStringNice(value) : "";
      return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
    }

    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (painter != null) {
        g.setColor(getForeground());
        painter.paintValue(g, new Rectangle(1, 0, getWidth() - 1, getHeight()));
      }
    }
  }

  private class ValueEditor extends AbstractCellEditor implements TableCellEditor,
      PropertyChangeListener {
    private PropertyEditor editor;
    private int row;

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
        int row, int column) {
      // The previous editor is detached first, so only the editor of the row being edited reports
      // changes.
      release();
      this.row = row;
      editor = model.getEditor(row);
      editor.setValue(value);
      editor.addPropertyChangeListener(this);
      return editor.getCustomEditor();
    }

    public Object getCellEditorValue() {
      return editor.getValue();
    }

    public boolean stopCellEditing() {
      // Each JTextField in the editor gets an action event, as if Enter were pressed, so that
      // typed text is entered before editing stops.
      commit(editor.getCustomEditor());
      return super.stopCellEditing();
    }

    private void release() {
      if (editor != null) {
        editor.removePropertyChangeListener(this);
      }
    }

    private void commit(Component c) {
      if (c instanceof JTextField) {
        ((JTextField) c).postActionEvent();
      }
      if (c instanceof Container) {
        Component[] children = ((Container) c).getComponents();
        for (int i = 0; i < children.length; i++) {
          commit(children[i]);
        }
      }
    }

    public void propertyChange(PropertyChangeEvent e) {
      Object bean = model.getRow(row).getNode().getValue();
      String name = model.getDescriptor(row).getName();
      // The old value is read before setValueAt replaces it, so the event carries both values.
      Object oldValue = model.getValueAt(row, 1);
      Object newValue = editor.getValue();
      model.setValueAt(newValue, row, 1);
      model.removeNode(row);
      table.repaint();
      if (e instanceof PropertyPartialChangeEvent) {
        e = new PropertyPartialChangeEvent(bean, name, oldValue, newValue);
      } else {
        e = new PropertyChangeEvent(bean, name, oldValue, newValue);
      }
      // These are the pane's own listeners, since the cell editor has no such method. They also
      // hear the pane's Swing property events, whose source is a component.
      PropertyChangeListener[] listeners = getPropertyChangeListeners();
      for (int i = 0; i < listeners.length; i++) {
        listeners[i].propertyChange(e);
      }
    }
  }
}
