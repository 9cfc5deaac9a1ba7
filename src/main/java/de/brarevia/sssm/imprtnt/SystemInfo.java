/*
 * Utility dialog that shows a snapshot of the Java runtime: the Java version, the operating system
 * name, heap figures in whole megabytes, and a random ID. Every value is read once while the
 * constructor builds the labels at fixed pixel positions, so the numbers do not change while the
 * dialog stays open. Its Close button disposes the dialog and interrupts the thread held in
 * Mainmenu.one.
 */
package de.brarevia.sssm.imprtnt;

import de.brarevia.sssm.gui.Mainmenu;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SystemInfo extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	/**
	 * Bytes in one megabyte (1024 × 1024). Heap values are divided by it with integer division, so
	 * 52428800 free bytes show as "50 mb" and any remainder is dropped.
	 */
	int mb = 1048576;
	/**
	 * Runtime of the current JVM, queried for all the heap figures below.
	 */
	Runtime instance = Runtime.getRuntime();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			SystemInfo dialog = new SystemInfo();
			// When started through main, this replaces the DO_NOTHING_ON_CLOSE set in the
			// constructor, so the window's close control works.
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public SystemInfo() {
		setResizable(false);
		setAlwaysOnTop(true);
		setType(Window.Type.UTILITY);
		// The title-bar close control does nothing here, which leaves the Close button as the
		// dialog's own way out.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setBounds(100, 100, 698, 340);
		// Null layout: labels and panels are placed by their setBounds rectangles on the content
		// pane.
		getContentPane().setLayout(null);
		contentPanel.setBounds(0, 0, 1, 364);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		JPanel buttonPane = new JPanel();
		buttonPane.setBounds(0, 276, 579, 35);
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		getContentPane().add(buttonPane);
		{
			JButton okButton = new JButton("Close");
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dispose();
					// Mainmenu.one is read at click time; if it is null then, this line throws a
					// NullPointerException after the dialog is already disposed.
					Mainmenu.one.interrupt();
				}
			});
			okButton.setFont(new Font("Arial", Font.PLAIN, 14));
			okButton.setActionCommand("OK");
			buttonPane.add(okButton);
			getRootPane().setDefaultButton(okButton);
		}
		
		JLabel lblHardware = new JLabel("Hardware:");
		lblHardware.setFont(new Font("Arial", Font.PLAIN, 24));
		lblHardware.setBounds(11, 11, 110, 29);
		getContentPane().add(lblHardware);
		
		JLabel lblJavaVersion = new JLabel("Java version:");
		lblJavaVersion.setFont(new Font("Arial", Font.ITALIC, 14));
		lblJavaVersion.setBounds(11, 64, 131, 17);
		getContentPane().add(lblJavaVersion);
		
		JLabel lblOperatingsystem = new JLabel("Operatingsystem:");
		lblOperatingsystem.setFont(new Font("Arial", Font.ITALIC, 14));
		lblOperatingsystem.setBounds(11, 92, 131, 17);
		getContentPane().add(lblOperatingsystem);
		
		JLabel lblFreeMemory = new JLabel("Free memory:");
		lblFreeMemory.setFont(new Font("Arial", Font.ITALIC, 14));
		lblFreeMemory.setBounds(11, 120, 131, 17);
		getContentPane().add(lblFreeMemory);
		
		// The implementation version comes from the java.lang package's manifest and can be null,
		// in which case the label shows no text.
		JLabel javaversion_feld = new JLabel(Runtime.class.getPackage().getImplementationVersion());
		javaversion_feld.setFont(new Font("Arial", Font.PLAIN, 14));
		javaversion_feld.setBounds(167, 64, 184, 17);
		getContentPane().add(javaversion_feld);
		
		JLabel os_feld = new JLabel(System.getProperty("os.name"));
		os_feld.setFont(new Font("Arial", Font.PLAIN, 14));
		os_feld.setBounds(167, 92, 184, 17);
		getContentPane().add(os_feld);
		
		// freeMemory counts only the unused part of the heap currently reserved, not of the
		// maximum.
		JLabel memoryfrei = new JLabel(String.valueOf(instance.freeMemory() / mb) + " mb");
		memoryfrei.setFont(new Font("Arial", Font.PLAIN, 14));
		memoryfrei.setBounds(167, 120, 151, 17);
		getContentPane().add(memoryfrei);
		
		// Although shown beside the "Total memory" caption, this is maxMemory, the most the heap
		// may grow to, not totalMemory, the part reserved now.
		JLabel memorytotal = new JLabel(String.valueOf(instance.maxMemory() / mb)  + " mb");
		memorytotal.setFont(new Font("Arial", Font.PLAIN, 14));
		memorytotal.setBounds(167, 176, 151, 17);
		getContentPane().add(memorytotal);
		
		JLabel lblTotalMemory = new JLabel("Total memory:");
		lblTotalMemory.setFont(new Font("Arial", Font.ITALIC, 14));
		lblTotalMemory.setBounds(11, 176, 131, 17);
		getContentPane().add(lblTotalMemory);
		
		JLabel lblUsedMemory = new JLabel("Used memory:");
		lblUsedMemory.setFont(new Font("Arial", Font.ITALIC, 14));
		lblUsedMemory.setBounds(11, 148, 131, 17);
		getContentPane().add(lblUsedMemory);
		
		// Used is reserved minus free, e.g. (268435456 − 52428800) / 1048576 = 206 mb. freeMemory
		// is read again here, so it may differ slightly from the free figure above.
		JLabel memorybenutzt = new JLabel(String.valueOf((instance.totalMemory() - instance.freeMemory()) / mb) + " mb");
		memorybenutzt.setFont(new Font("Arial", Font.PLAIN, 14));
		memorybenutzt.setBounds(167, 148, 151, 17);
		getContentPane().add(memorybenutzt);
		
		JLabel lblReadDataWill = new JLabel("Data that you see here, will not be transferred anywhere!");
		lblReadDataWill.setFont(new Font("Arial", Font.PLAIN, 14));
		lblReadDataWill.setBounds(11, 248, 359, 17);
		getContentPane().add(lblReadDataWill);
		
		JLabel lblYourId = new JLabel("Your ID:");
		lblYourId.setFont(new Font("Arial", Font.ITALIC, 14));
		lblYourId.setBounds(11, 220, 131, 17);
		getContentPane().add(lblYourId);
		
		// A new random value is made every time the dialog is built, so it differs between
		// openings. The first 18 of the 32 hex digits left after the dashes are removed are kept.
		JLabel user_id = new JLabel(UUID.randomUUID().toString().replace("-", "").substring(0, 18) + " | Will be solid in future, for memberships or smth like that.");
		user_id.setFont(new Font("Arial", Font.PLAIN, 14));
		user_id.setBounds(167, 222, 504, 17);
		getContentPane().add(user_id);
	}
}
