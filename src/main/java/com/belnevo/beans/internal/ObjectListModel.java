/*
 * Swing list model over a list supplied by the caller, which it holds and edits in place. Its add
 * and remove methods change the list and then tell registered ListDataListeners about the affected
 * index; edits made to the list directly send no events. Each fire method copies the listener
 * vector under a lock and notifies the copy outside it.
 */
package com.belnevo.beans.internal;

import java.util.List;
import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ObjectListModel implements ListModel {
	private List<Object> items = null;
	private Vector<ListDataListener> listeners;

	protected ObjectListModel(List<Object> items) {
		super();
		this.items = items;
	}

	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public Object getElementAt(int i) {
		return items.get(i);
	}

	/**
	 * Appends and reports the new last index as a one-element interval: with three items already
	 * present the item lands at index 3 and the event range is 3 to 3.
	 */
	public void add(Object item) {
		items.add(item);
		int index = items.size() - 1;
		fireIntervalAdded(index, index);
	}

	public void add(int index, Object item) {
		items.add(index, item);
		fireIntervalAdded(index, index);
	}

	/**
	 * The event goes out after the removal, so listeners see the shorter list; the removed element
	 * is returned to the caller.
	 */
	public Object remove(int index) {
		Object removedObject = items.remove(index);
		fireIntervalRemoved(index, index);
		return removedObject;
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		// The vector is created on first registration; until then every fire method returns
		// without building an event.
		if (listeners == null) {
			listeners = new Vector<ListDataListener>();
		}
		listeners.addElement(l);
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		if (listeners == null) {
			return;
		}
		listeners.removeElement(l);
	}

	@SuppressWarnings("unchecked")
	protected void fireIntervalAdded(int i, int j) {
    // Dispatching to a clone means a listener that adds or removes listeners while handling the
    // event does not change the loop in progress.
    Vector listeners;
    synchronized (this) {
      if (this.listeners == null) {
        return;
      }

      listeners = (Vector) this.listeners.clone();
    }
    notifyAdded(new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, i, j), listeners);
	}
  
  protected void notifyAdded(ListDataEvent e, Vector<ListDataListener> listeners) {
    for (int k = 0; k < listeners.size(); ++k) {
      ListDataListener listener = listeners.elementAt(k);

      listener.intervalAdded(e);
    }
}
  
  @SuppressWarnings("unchecked")
  protected void fireIntervalRemoved(int i, int j) {
    Vector listeners;
    synchronized (this) {
      if (this.listeners == null) {
        return;
      }

      listeners = (Vector) this.listeners.clone();
    }
    notifyRemoved(new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, i, j), listeners);
  }
  
  protected void notifyRemoved(ListDataEvent e, Vector<ListDataListener> listeners) {
    for (int k = 0; k < listeners.size(); ++k) {
      ListDataListener listener = listeners.elementAt(k);

      listener.intervalRemoved(e);
    }
  }
  
  @SuppressWarnings("unchecked")
  protected void fireContentsChanged() {
    Vector listeners;
    synchronized (this) {
      if (this.listeners == null) {
        return;
      }

      listeners = (Vector) this.listeners.clone();
    }
    // A contents change is reported with the range 0 to 0 whatever part of the list changed.
    notifyChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, 0), listeners);
  }
  
  protected void notifyChanged(ListDataEvent e, Vector<ListDataListener> listeners) {
    for (int k = 0; k < listeners.size(); ++k) {
      ListDataListener listener = listeners.elementAt(k);

      listener.contentsChanged(e);
    }
  }

}
