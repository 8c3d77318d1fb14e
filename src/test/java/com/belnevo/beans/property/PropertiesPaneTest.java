/*
 * Drives an EditorControl property sheet over a Bean through its JTable: listing, text, checkbox,
 * slider and combo edits, nested bean rows, sorting, customizers, two sheets at once and indexed
 * properties. BeanBeanInfo adjusts the introspected descriptors so that inner can be browsed with
 * a PropertySheetEditor, mode and count get their own editors, and text shows as "Alpha". Every
 * test body runs on the event thread through on. The holder writes each event whose source is not
 * the pane to heard as "name:old>new", with "~" in front of partial events. Rows in the default
 * order are color, count, flag, inner, items[0], items[1], mode, num, part, Alpha, unit, at rows 0
 * to 10.
 */
package com.belnevo.beans.property;

import static org.junit.Assert.*;

import com.belnevo.beans.editors.SlidingIntegerEditor;
import com.belnevo.beans.editors.propertysheet.*;
import com.belnevo.beans.internal.*;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import com.belnevo.ui.swing.components.SliderPopup;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.beans.*;
import java.lang.reflect.InvocationTargetException;
import java.util.*;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.*;
import org.junit.*;

public class PropertiesPaneTest {
  public static class Inner {
    int v = 1;
    public int getValue() { return v; }
    public void setValue(int x) { v = x; }
  }
  public static class InnerBeanInfo extends SimpleBeanInfo {
    /**
     * The second argument names Cust as the customizer class of Inner.
     */
    public BeanDescriptor getBeanDescriptor() { return new BeanDescriptor(Inner.class, Cust.class); }
  }
  /**
   * Keeps the object it is given, so a test can see which bean it was opened on.
   */
  public static class Cust extends JPanel implements Customizer {
    Object o;
    public void setObject(Object x) { o = x; }
  }
  /**
   * Offers two tags, so the mode row edits through a combo box.
   */
  public static class Tags extends BasePropertyEditor {
    public String[] getTags() { return new String[] {"a", "b"}; }
  }
  public static class Bean {
    int num = 5, count = 3;
    boolean flag;
    String text = "t", mode = "a";
    Color color = Color.RED;
    Inner inner = new Inner(), part = new Inner();
    String[] items = {"a", "b"};
    TimeUnit unit = TimeUnit.DAYS;
    public int getNum() { return num; }
    public void setNum(int x) { num = x; }
    public int getCount() { return count; }
    public void setCount(int x) { count = x; }
    public boolean isFlag() { return flag; }
    public void setFlag(boolean x) { flag = x; }
    public String getText() { return text; }
    public void setText(String x) { text = x; }
    public String getMode() { return mode; }
    public void setMode(String x) { mode = x; }
    public Color getColor() { return color; }
    public void setColor(Color x) { color = x; }
    public Inner getInner() { return inner; }
    public void setInner(Inner x) { inner = x; }
    public Inner getPart() { return part; }
    public void setPart(Inner x) { part = x; }
    public TimeUnit getUnit() { return unit; }
    public void setUnit(TimeUnit x) { unit = x; }
    /**
     * An array getter and setter next to the indexed pair make items an indexed property, listed
     * as items[0] and items[1].
     */
    public String[] getItems() { return items; }
    public void setItems(String[] x) { items = x; }
    public String getItems(int i) { return items[i]; }
    public void setItems(int i, String x) { items[i] = x; }
  }
  /**
   * Has no array setter, only indexed access, yet its element can still be written.
   */
  public static class Notes {
    String[] notes = {"c", "d"};
    public String[] getNotes() { return notes; }
    public String getNotes(int i) { return notes[i]; }
    public void setNotes(int i, String x) { notes[i] = x; }
  }
  public static class BeanBeanInfo extends SimpleBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
      try {
        // IGNORE_IMMEDIATE_BEANINFO keeps introspection from using this BeanInfo again, and
        // stopping at Object leaves out the class property.
        PropertyDescriptor[] p = Introspector.getBeanInfo(Bean.class, Object.class,
            Introspector.IGNORE_IMMEDIATE_BEANINFO).getPropertyDescriptors();
        for (PropertyDescriptor d : p) {
          String n = d.getName();
          if (n.equals("inner")) {
            // Marks inner as one whose rows can be opened; its value cell renders empty.
            d.setValue("BROWSABLE", true);
            d.setPropertyEditorClass(PropertySheetEditor.class);
          }
          if (n.equals("mode")) d.setPropertyEditorClass(Tags.class);
          if (n.equals("count")) d.setPropertyEditorClass(SlidingIntegerEditor.class);
          if (n.equals("text")) d.setDisplayName("Alpha");
        }
        return p;
      } catch (IntrospectionException e) {
        throw new RuntimeException(e);
      }
    }
  }

  Bean b = new Bean();
  List<String> heard = new ArrayList<>();
  EditorControl pane;
  JTable t;
  PropertyTableModel m;

  /**
   * invokeAndWait wraps a failed assertion in InvocationTargetException; rethrowing the cause lets
   * JUnit report the assertion itself.
   */
  static void on(Runnable r) throws Throwable {
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /**
   * Searches depth first, c included, and returns the nth instance of k; findFirst().get() throws
   * if there is none.
   */
  static <T> T find(Component c, Class<T> k, int n) {
    List<Component> l = new ArrayList<>();
    all(c, l);
    return k.cast(l.stream().filter(k::isInstance).skip(n).findFirst().get());
  }

  static void all(Component c, List<Component> l) {
    l.add(c);
    if (c instanceof Container) for (Component x : ((Container) c).getComponents()) all(x, l);
  }

  /**
   * Column 1 holds the values, so this opens row r's value editor and returns its component.
   */
  Container edit(int r) {
    t.editCellAt(r, 1);
    return (Container) t.getEditorComponent();
  }

  /**
   * Sets the text without committing it; callers post Enter or move to another cell.
   */
  JTextField type(int r, int n, String s) {
    JTextField f = find(edit(r), JTextField.class, n);
    f.setText(s);
    return f;
  }

  String cell(int r, int c) {
    return ((JLabel) t.prepareRenderer(t.getCellRenderer(r, c), r, c)).getText();
  }

  String names() {
    String s = "";
    for (int r = 0; r < m.getRowCount(); r++) s += m.getValueAt(r, 0) + ",";
    return s;
  }

  /**
   * Paints row r's name cell into a 99-pixel-wide image and returns the colour at x, dy pixels
   * from the middle, with alpha masked off.
   */
  int px(int r, int x, int dy) {
    Component c = t.prepareRenderer(t.getCellRenderer(r, 0), r, 0);
    int h = t.getRowHeight();
    c.setSize(99, h);
    BufferedImage i = new BufferedImage(99, h, BufferedImage.TYPE_INT_RGB);
    c.paint(i.getGraphics());
    return i.getRGB(x, h / 2 + dy) & 0xffffff;
  }

  @Before
  public void setUp() throws Throwable {
    on(() -> {
      pane = new EditorControl(new IEditorControlHolder() {
        public Object getEditableObject() { return b; }
        public boolean isBrowsable() { return true; }
        public void propertyChange(PropertyChangeEvent e) {
          // Events sourced by the pane itself are skipped, leaving one entry per property change.
          if (e.getSource() != pane)
            heard.add((e instanceof PropertyPartialChangeEvent ? "~" : "") + e.getPropertyName() + ":" + e.getOldValue() + ">" + e.getNewValue());
        }
      });
      t = find(pane, JTable.class, 0);
      m = (PropertyTableModel) t.getModel();
    });
  }

  @Test
  public void listsEveryPropertyWithItsValue() throws Throwable {
    on(() -> {
      String s = "";
      for (int r = 0; r < t.getRowCount(); r++) s += cell(r, 0) + "=" + cell(r, 1) + ",";
      // The order follows property names, not display names, so Alpha sits where text would; part
      // shows its class name and inner shows nothing.
      assertEquals("color=java.awt.Color[r=255,g=0,b=0],count=3,flag=false,inner=,items[0]=a,"
          + "items[1]=b,mode=a,num=5,part=PropertiesPaneTest$Inner,Alpha=t,unit=DAYS,", s);
    });
  }

  @Test
  public void editsValuesOnEnterOrClickElsewhere() throws Throwable {
    on(() -> {
      // Traced: num gets 9 on Enter, and flag flips by click. Text gets "u" without Enter and is
      // committed when another cell starts editing. Red's first field set to 0 gives black, and
      // "x" for num is dropped, so heard holds exactly four changes.
      type(7, 0, "9").postActionEvent();
      find(edit(2), JCheckBox.class, 0).doClick();
      type(9, 0, "u");
      cell(4, 1);
      t.editCellAt(0, 1);
      type(0, 0, "0").postActionEvent();
      type(7, 0, "x").postActionEvent();
      assertEquals("9 true u " + Color.BLACK, b.num + " " + b.flag + " " + b.text + " " + b.color);
      assertEquals("[num:5>9, flag:false>true, text:t>u, color:" + Color.RED + ">" + Color.BLACK + "]",
          heard.toString());
    });
  }

  @Test
  public void editsWithBeanInfoAndDefaultEditors() throws Throwable {
    on(() -> {
      assertSame(SlidingIntegerEditor.class, m.getEditor(1).getClass());
      JFrame f = new JFrame();
      f.add(pane);
      f.pack();
      f.setVisible(true);
      // The frame is shown because the popup slider needs a place on screen.
      SliderPopup p = find(edit(1), SliderPopup.class, 0);
      p.doClick();
      JSlider s = p.getSlider();
      // Moving the slider while adjusting sends "~count:3>4"; releasing sends "count:4>4", whose
      // old value is already 4.
      s.setValueIsAdjusting(true);
      s.setValue(4);
      s.setValueIsAdjusting(false);
      f.dispose();
      // part has no settable editor, so its text field is read-only.
      assertFalse(find(edit(8), JTextField.class, 0).isEditable());
      find(edit(6), JComboBox.class, 0).setSelectedItem("b");
      find(edit(10), JComboBox.class, 0).setSelectedItem("SECONDS");
      assertEquals("4 b SECONDS", b.count + " " + b.mode + " " + b.unit);
      assertEquals("[~count:3>4, count:4>4, mode:a>b, unit:DAYS>SECONDS]", heard.toString());
    });
  }

  @Test
  public void opensEditsAndClosesNestedBean() throws Throwable {
    on(() -> {
      // Zero here and white after opening inner tell the closed and open states of row 3 apart.
      assertEquals(0, px(3, 10, -2));
      // Clicking inner's name cell adds its nested row "value" at index 4 and level 1, giving 12
      // rows.
      t.editCellAt(3, 0);
      assertEquals("value 1 12", m.getValueAt(4, 0) + " " + m.getLevelAt(4) + " " + m.getRowCount());
      assertEquals(0xffffff, px(3, 10, -2));
      assertEquals(0x316ac5, px(4, 28, 0));
      type(4, 0, "8");
      // Closing inner commits the 8 typed into its nested row and brings the count back to 11.
      t.editCellAt(3, 0);
      assertEquals(8, b.inner.v);
      assertEquals(11, m.getRowCount());
      assertEquals(0, px(3, 10, -2));
    });
  }

  @Test
  public void modelTogglesAndExpandsNestedRows() throws Throwable {
    on(() -> {
      // The row count stays at 11 after expandRow, and then goes 12 and 11 across the two toggles.
      m.expandRow(3);
      assertEquals(11, m.getRowCount());
      m.toggleExpanded(3);
      assertEquals(12, m.getRowCount());
      m.toggleExpanded(3);
      assertEquals(11, m.getRowCount());
      assertTrue(m.isExpanded(3));
    });
  }

  @Test
  public void sortsNestedRowsUnderOwnerAndLimitsRows() throws Throwable {
    on(() -> {
      t.editCellAt(3, 0);
      m.setSortLevel(PropertyTableModel.MODE_SORTED);
      // Sorting compares each row's chain of display names without case, so ["inner", "value"]
      // follows ["inner"] and comes before ["items[0]"], because "n" < "t".
      assertEquals("Alpha,color,count,flag,inner,value,items[0],items[1],mode,num,part,unit,", names());
      m.setMaxRows(2);
      assertEquals("color,count,", names());
    });
  }

  @Test
  public void opensCustomizers() throws Throwable {
    on(() -> {
      // Clicking part's name cell opens a dialog holding its Cust; the loop finds it among the
      // visible dialogs and closes it.
      t.editCellAt(8, 0);
      Cust c = null;
      for (Window w : Window.getWindows()) {
        if (w.isVisible() && w instanceof JDialog) {
          c = find(w, Cust.class, 0);
          w.dispose();
        }
      }
      assertSame(b.part, c.o);
      // Switching the pane to b.inner gives the model a Cust set on that same object.
      pane.editObject(b.inner);
      assertSame(b.inner, ((Cust) m.getCustomizer()).o);
    });
  }

  @Test
  public void escapeDropsTypedValue() throws Throwable {
    on(() -> {
      JTextField f = type(7, 0, "77");
      // Cancelling through the table's action map drops the typed 77, and the later Enter on the
      // old field sets nothing and sends no event.
      t.getActionMap().get("cancel").actionPerformed(new java.awt.event.ActionEvent(t, 0, null));
      f.postActionEvent();
      assertEquals("5 []", b.num + " " + heard);
    });
  }

  @Test
  public void twoSheetsEditOnlyTheirOwnBeans() throws Throwable {
    Bean b2 = new Bean();
    on(() -> {
      // A second control over b2 has a holder that ignores events, so heard lists only the first
      // pane's edits.
      JTable t2 = find(new EditorControl(new IEditorControlHolder() {
        public Object getEditableObject() { return b2; }
        public boolean isBrowsable() { return true; }
        public void propertyChange(PropertyChangeEvent e) { }
      }), JTable.class, 0);
      type(9, 0, "left").postActionEvent();
      t2.editCellAt(9, 1);
      JTextField f = find(t2.getEditorComponent(), JTextField.class, 0);
      f.setText("right");
      f.postActionEvent();
      find(edit(10), JComboBox.class, 0).setSelectedItem("SECONDS");
      t2.editCellAt(10, 1);
      find(t2.getEditorComponent(), JComboBox.class, 0).setSelectedItem("HOURS");
      assertEquals("left SECONDS right HOURS", b.text + " " + b.unit + " " + b2.text + " " + b2.unit);
      assertEquals("[text:t>left, unit:DAYS>SECONDS]", heard.toString());
    });
  }

  @Test
  public void writesIndexedElement() throws Throwable {
    on(() -> {
      // Row 5 is items[1]; after switching to Notes, row 1 is notes[1]. Both are written element
      // by element, and heard names them with their index.
      type(5, 0, "z").postActionEvent();
      Notes n = new Notes();
      pane.editObject(n);
      type(1, 0, "y").postActionEvent();
      assertEquals("[a, z] [c, y] [items[1]:b>z, notes[1]:d>y]",
          Arrays.toString(b.items) + " " + Arrays.toString(n.notes) + " " + heard);
    });
  }
}
