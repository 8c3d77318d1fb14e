/*
 * Shows a Shape bean, which holds a nested Outline bean, in an EditorControl inside a frame, and
 * prints each bean property change to standard output. ShapeBeanInfo decides which Shape
 * properties are described and gives the outline property PropertySheetEditor as its editor. The
 * anonymous holder hands the control the shape and receives its change events. The whole UI is
 * built on the Swing event thread.
 */
import com.belnevo.beans.editors.propertysheet.EditorControl;
import com.belnevo.beans.editors.propertysheet.IEditorControlHolder;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;

import java.awt.Color;
import java.awt.Component;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A property sheet over a small bean; prints each change that its holder hears.
 */
public class PropertySheetExample {

  public static class Outline {
    private int width = 1;
    private Color color = Color.BLACK;

    public int getWidth() {
      return width;
    }

    public void setWidth(int width) {
      this.width = width;
    }

    public Color getColor() {
      return color;
    }

    public void setColor(Color color) {
      this.color = color;
    }

    /**
     * Text form built from the width alone: a width of 1 gives "1px outline".
     */
    public String toString() {
      return width + "px outline";
    }
  }

  /**
   * The edited bean; every field starts with a value, and outline holds a second bean with
   * properties of its own.
   */
  public static class Shape {
    private String name = "square";
    private int size = 10;
    private boolean filled = true;
    private Color color = Color.ORANGE;
    private Outline outline = new Outline();

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public int getSize() {
      return size;
    }

    public void setSize(int size) {
      this.size = size;
    }

    public boolean isFilled() {
      return filled;
    }

    public void setFilled(boolean filled) {
      this.filled = filled;
    }

    public Color getColor() {
      return color;
    }

    public void setColor(Color color) {
      this.color = color;
    }

    public Outline getOutline() {
      return outline;
    }

    public void setOutline(Outline outline) {
      this.outline = outline;
    }
  }

  /** Found by the Introspector as Shape's BeanInfo: marks the outline BROWSABLE. */
  public static class ShapeBeanInfo extends SimpleBeanInfo {
    /**
     * Lists exactly these five descriptors, in this order. A PropertyDescriptor built from a name
     * and a class finds the getter and setter by bean naming, which is isFilled for the boolean.
     * If either method is missing it throws IntrospectionException, rethrown unchecked because
     * this override cannot declare it.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
      try {
        PropertyDescriptor outline = new PropertyDescriptor("outline", Shape.class);
        outline.setPropertyEditorClass(PropertySheetEditor.class);
        outline.setValue("BROWSABLE", Boolean.TRUE);
        return new PropertyDescriptor[] {new PropertyDescriptor("name", Shape.class),
            new PropertyDescriptor("size", Shape.class), new PropertyDescriptor("filled", Shape.class),
            new PropertyDescriptor("color", Shape.class), outline};
      } catch (IntrospectionException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static void main(String[] args) {
    // The shape, the frame and the control are all created on the event dispatch thread.
    SwingUtilities.invokeLater(() -> {
      Shape shape = new Shape();
      JFrame frame = new JFrame("Property sheet");
      frame.add(new EditorControl(new IEditorControlHolder() {
        public Object getEditableObject() {
          return shape;
        }

        public boolean isBrowsable() {
          return true;
        }

        public void propertyChange(PropertyChangeEvent e) {
          // the sheet's own Swing properties come from the sheet; bean changes from the bean
          if (!(e.getSource() instanceof Component)) {
            // The event for name "size" with old 10 and new 12 prints "size: 10 -> 12".
            System.out.println(e.getPropertyName() + ": " + e.getOldValue() + " -> " + e.getNewValue());
          }
        }
      }));
      // Closing the frame ends the program.
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(420, 300);
      frame.setVisible(true);
    });
  }
}
