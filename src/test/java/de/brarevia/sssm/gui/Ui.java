package de.brarevia.sssm.gui;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Drives the real windows as a user does: finds them, clicks, and answers the dialogs they open. */
final class Ui {

	private Ui() {
	}

	/** Waits up to ten seconds for the value to be non-null and not false. */
	static <T> T waitFor(Callable<T> value) {
		for (int i = 0; i < 200; i++) {
			try {
				T result = onEdt(value);
				if (result != null && !Boolean.FALSE.equals(result)) {
					return result;
				}
				Thread.sleep(50);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		fail("waited in vain");
		return null;
	}

	static <T> T onEdt(final Callable<T> call) {
		final AtomicReference<T> result = new AtomicReference<T>();
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				return call.call();
			}
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(call.call());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return result.get();
	}

	/** The newest showing window of this type, or null. */
	static <T extends Window> T newest(final Class<T> type) {
		return onEdt(() -> {
			T newest = null;
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					newest = type.cast(window);
				}
			}
			return newest;
		});
	}

	static <T extends Window> T window(final Class<T> type) {
		return waitFor(() -> newest(type));
	}

	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : root.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	/** Every text the window shows: labels, buttons, text fields and panes, combo box items. */
	static String texts(final Container root) {
		return onEdt(() -> {
			StringBuilder all = new StringBuilder();
			for (Component c : all(root, Component.class)) {
				if (c instanceof JLabel) {
					all.append(((JLabel) c).getText()).append('\n');
				} else if (c instanceof JTextComponent) {
					all.append(((JTextComponent) c).getText()).append('\n');
				} else if (c instanceof JComboBox) {
					for (int i = 0; i < ((JComboBox<?>) c).getItemCount(); i++) {
						all.append(((JComboBox<?>) c).getItemAt(i)).append('\n');
					}
				}
			}
			return all.toString();
		});
	}

	static AbstractButton button(Container root, String text, int index) {
		List<AbstractButton> found = new ArrayList<AbstractButton>();
		for (AbstractButton button : all(root, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				found.add(button);
			}
		}
		return found.get(index);
	}

	/** Clicks later on the event thread, so a modal dialog the click opens does not block the test. */
	static void click(Container root, String text) {
		click(button(root, text, 0));
	}

	static void click(final AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	static void mouseClick(final Component component) {
		SwingUtilities.invokeLater(() -> component.dispatchEvent(
				new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
	}

	/** The first component of this type in a showing dialog, once one shows. */
	private static <T extends Component> T inDialog(final Class<T> type) {
		return waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && !all((Container) window, type).isEmpty()) {
					return all((Container) window, type).get(0);
				}
			}
			return null;
		});
	}

	/** Answers the open option pane: input (null for none), then OK. Returns its message. */
	static String answer(final Object input) {
		final JOptionPane pane = inDialog(JOptionPane.class);
		return onEdt(() -> {
			if (input != null) {
				pane.setInputValue(input);
			}
			pane.setValue(JOptionPane.OK_OPTION);
			return String.valueOf(pane.getMessage());
		});
	}

	/** Highlights the file in the open file chooser, then approves or cancels. */
	static void choose(final File file, final boolean approve) {
		final JFileChooser chooser = inDialog(JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			if (approve) {
				chooser.approveSelection();
			} else {
				chooser.cancelSelection();
			}
			return null;
		});
	}
}
