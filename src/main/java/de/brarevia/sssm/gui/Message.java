/*
 * Builds a dialog that sends chat text from the Swing side into the server, either as a broadcast
 * to everyone or to one player named in a text field. While Color code autocorrect is ticked,
 * every '&' in the text becomes the section sign used for colour codes, both as keys are typed and
 * again on Send. Typing also shows or hides the player field to match the Global checkbox,
 * clearing that field on each keystroke. Close disposes the window and interrupts Mainmenu.one,
 * and the title-bar close button does nothing.
 */
package de.brarevia.sssm.gui;

import de.brarevia.sssm.utils.Picta;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Message extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	private JTextField spieler_feld;
	private JTextArea text_feld;
	private JCheckBox check_cac;
	private JCheckBox check_global;
	private JButton btnClose;
	private JLabel lblPlayer;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			Message dialog = new Message();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public Message() {
		setTitle(Mainmenu.Title);
		setResizable(false);
		setAlwaysOnTop(true);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setBounds(100, 100, 645, 286);
		setLocationRelativeTo(null);
		getContentPane().setLayout(null);
		contentPanel.setBounds(0, 0, 1, 364);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setBounds(0, 222, 639, 35);
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane);
			{
				JButton btnSend = new JButton("Send");
				btnSend.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// Converting again here covers text that arrived without a key event,
							// such as pasted text. replaceAll takes a regex, but '&' is not
							// special in one, so every ampersand is replaced.
							if (check_cac.isSelected() == true && text_feld.getText().contains("&") == true) {
								String message = Message.this.text_feld.getText();
								String modifiedmessage = message.replaceAll("&", "\u00A7");
								text_feld.setText(modifiedmessage);
							}
							if (check_global.isSelected() == true) {
								Bukkit.broadcastMessage(text_feld.getText());
							} else {
								// The receiver is looked up from the player field's text at the
								// moment Send is pressed.
								Player receiver = Bukkit.getPlayer(spieler_feld.getText());
								String nachricht = text_feld.getText();
								if (receiver.isOnline() == true) {
									// Only the first half of the text without colour codes is logged,
									// e.g. the first 3 characters for a 7-character message.
									String ohneFarbcodes = Picta.farbcode2remover(nachricht);
									System.out.println("[SSSM] Message: " + ohneFarbcodes
											.substring(0, ohneFarbcodes.length() / 2) + ".." + " to " + receiver.getDisplayName());
									// The recipient sees the text after a purple "* " prefix, and
									// the reset code stops that colour carrying into the message.
									receiver.sendMessage("\u00A75* \u00A7r" + text_feld.getText());
								} else {
									System.err.println("It seems like the player you want to send a message to, is not online or existing!\nIt could produce errors because of that!");
									System.err.println("[SSSM] We try to send the message to user: " + receiver.getDisplayName());
									receiver.sendMessage("\u00A75* \u00A7r" + text_feld.getText());
								}
							} 
							// Clearing happens only after a send that threw nothing; if an
							// exception occurs, the text stays for another try.
							text_feld.setText(""); // reset textfield
						} catch (Exception e1) {
							// Any exception from the lookup or the sending ends up as this one
							// line on standard error.
							System.err.println("Error: Could or could not send message #389");
						}
					}
				});
				check_global = new JCheckBox("Global");
				buttonPane.add(check_global);
				// Global starts ticked, which is why the player field and its label start hidden.
				check_global.setSelected(true);
				check_global.setFont(new Font("Arial", Font.PLAIN, 13));
				check_cac = new JCheckBox("Color code autocorrect");
				buttonPane.add(check_cac);
				check_cac.setSelected(true);
				check_cac.setFont(new Font("Arial", Font.PLAIN, 11));
				btnSend.setFont(new Font("Arial", Font.PLAIN, 14));
				btnSend.setActionCommand("OK");
				buttonPane.add(btnSend);
				getRootPane().setDefaultButton(btnSend);
			}
			{
				btnClose = new JButton("Close");
				btnClose.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Message.this.dispose();
						Mainmenu.one.interrupt();
					}
				});
				btnClose.setFont(new Font("Arial", Font.PLAIN, 14));
				btnClose.setActionCommand("OK");
				buttonPane.add(btnClose);
			}
		}
		{
			text_feld = new JTextArea();
			// A keyTyped listener runs before the typed character is inserted, so this replacement
			// sees the text without the newest key. An '&' just typed is converted on the next
			// keystroke or on Send.
			text_feld.addKeyListener(new KeyAdapter() {
				@Override
				public void keyTyped(KeyEvent arg0) {
					try {
						// The player field follows the Global checkbox only when a key is typed in
						// the text area, not when the box itself is toggled.
						if (check_global.isSelected() == true) {
							spieler_feld.setText("");
							spieler_feld.setVisible(false);
							lblPlayer.setVisible(false);
						} else {
							spieler_feld.setText("");
							spieler_feld.setVisible(true);
							lblPlayer.setVisible(true);
						}
						if (check_cac.isSelected() == true && text_feld.getText().contains("&") == true) {
							String message = text_feld.getText();
							String modifiedmessage = message.replaceAll("&", "\u00A7");
							text_feld.setText(modifiedmessage);
						}
					} catch (Exception e) {
						System.err.println("Error: Could / or could not use autocorrecting #391");
					}
				}
			});
			text_feld.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
			text_feld.setWrapStyleWord(true);
			// The dialog background blends the editable area into the window, and the lowered
			// bevel marks its edge.
			text_feld.setBackground(getBackground());
			text_feld.setFont(new Font("Arial", Font.PLAIN, 12));
			text_feld.setBounds(10, 48, 590, 107);
			getContentPane().add(text_feld);
		}
		{
			spieler_feld = new JTextField();
			// Hidden at start to match the ticked Global box, and shown by the key handler once
			// Global is cleared.
			spieler_feld.setVisible(false);
			spieler_feld.setFont(new Font("Arial", Font.PLAIN, 12));
			spieler_feld.setBounds(10, 191, 226, 20);
			getContentPane().add(spieler_feld);
			spieler_feld.setColumns(10);
		}
		
		JLabel lblBroadcast = new JLabel("Broadcast your message:");
		lblBroadcast.setFont(new Font("Arial", Font.PLAIN, 20));
		lblBroadcast.setBounds(10, 11, 226, 24);
		getContentPane().add(lblBroadcast);
		
		lblPlayer = new JLabel("Player:");
		lblPlayer.setVisible(false);
		lblPlayer.setFont(new Font("Arial", Font.PLAIN, 14));
		lblPlayer.setBounds(11, 166, 44, 17);
		getContentPane().add(lblPlayer);
	}
}
