package de.brarevia.sssm.gui;

import de.brarevia.sssm.utils.Methods_utils;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Settings window for changing the background picture. Closing through the title bar is switched
 * off, so the Exit button is the only way to close it.
 */
public class Settings extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane; // Behälter aus denen sich diese Klasse zusammen setzt
	private JLabel settings_background; // Anzeigefeld zum setzen eigener Hintergründe

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Methods_utils.readAndSetLAF();
					Settings frame = new Settings();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Settings() {
		setIconImage(
				Toolkit.getDefaultToolkit().getImage(Settings.class.getResource("/de/isamu/sssm/sssmanager-application-icon.png")));

		setResizable(false); // Das es sich nicht skalieren lässt
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); // Beenden über das Fenster unterbinden
		setBounds(100, 100, 332, 245); // Startposition und Größe
		setTitle(Mainmenu.Title); // Den Titel des Frames

		contentPane = new JPanel(); // Hier bauen wir unseren Behälter
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5)); // Wir geben ihm einen leeren Rand
		setContentPane(contentPane); // Hier setzen wir ihn ins Frame/Fenster
		// With no layout manager, every child is placed by its own setBounds call inside the
		// 332x245 frame.
		contentPane.setLayout(null);

		JButton btnBackground = new JButton("Background");
		btnBackground.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Wir basteln uns ein Fenster um einen Hintergrund auszuwählen
				JFileChooser fc = new JFileChooser();
				// Abgebrochen, nichts ausgewählt
				if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION || fc.getSelectedFile() == null) {
					return;
				}

				// Wir wollen uns nur die Dateien ansehen daher sollten wir ordnerwahl
				// unterdrücken
				if (fc.getSelectedFile().isDirectory()) {
					// Folders are rejected with code #834 on stderr and nothing changes.
					System.err
							.println("Error: Could not set background, because you have to select a file not a directory! #834");
					return;
				}

				// A typed path that does not exist is neither a directory nor a file, so it is
				// ignored without a message.
				if (fc.getSelectedFile().isFile()) {
					// The main menu background and this window's preview get the same file. Each
					// call gets its own target label to format the image for.
					Mainmenu.background_picture
							.setIcon(Mainmenu.resizeAndFormatImage(fc.getSelectedFile().toString(), Mainmenu.background_picture));
					settings_background.setIcon(Mainmenu.resizeAndFormatImage(fc.getSelectedFile().toString(), settings_background));
				}
			} // Ende actionPerformed
		}); // Ende Button

		JTextArea txtrThisNewExtramenu = new JTextArea();
		txtrThisNewExtramenu.setFocusable(false);
		txtrThisNewExtramenu.setEditable(false);
		// Giving it the frame's background makes the text area look like a plain label.
		txtrThisNewExtramenu.setBackground(getBackground());
		txtrThisNewExtramenu.setFont(new Font("Arial", Font.PLAIN, 14));
		txtrThisNewExtramenu.setText("This new extra-menu is just for changing \r\ngeneral things link backgrounds, texts, \r\nmessages etc..");
		txtrThisNewExtramenu.setBounds(32, 11, 262, 55);
		contentPane.add(txtrThisNewExtramenu);
		btnBackground.setBounds(108, 103, 109, 23);
		btnBackground.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnBackground);

		JLabel lblBackground = new JLabel("Change the background");
		lblBackground.setFont(new Font("Arial", Font.PLAIN, 12));
		lblBackground.setBounds(97, 78, 132, 15);
		contentPane.add(lblBackground);

		JButton btnExit = new JButton("Exit");
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only this window is disposed; the rest of the application keeps running.
				Settings.this.dispose(); // Zerstöre dieses Objekt
			}
		});
		btnExit.setFont(new Font("Arial", Font.PLAIN, 12));
		btnExit.setBounds(108, 155, 109, 23);
		contentPane.add(btnExit);

		// Added last on purpose. Swing paints later-added children underneath earlier ones, so
		// this full-size label stays behind the buttons and text.
		settings_background = new JLabel("");
		settings_background.setBounds(0, 0, 326, 216);
		contentPane.add(settings_background);
	}
}
