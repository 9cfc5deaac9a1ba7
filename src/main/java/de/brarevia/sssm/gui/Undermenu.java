package de.brarevia.sssm.gui;

import de.brarevia.sssm.Main;
import de.brarevia.sssm.utils.Broadcast_utils;
import de.brarevia.sssm.utils.Methods_utils;
import de.brarevia.sssm.utils.Picta;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Extras window whose buttons act on the running Bukkit server in the same JVM. As in Settings,
 * only the Close button closes it.
 */
public class Undermenu extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane; // Behälter aus denen sich diese Klasse zusammen setzt

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Methods_utils.readAndSetLAF();
					Undermenu frame = new Undermenu();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Undermenu() {

		setResizable(false); // Das es sich nicht skalieren lässt
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); // Beenden über das Fenster unterbinden
		setBounds(100, 100, 636, 318); // Startposition und Größe
		setTitle(Mainmenu.Title); // Den Titel des Frames

		contentPane = new JPanel(); // Hier bauen wir unseren Behälter
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5)); // Wir geben ihm einen leeren Rand
		setContentPane(contentPane); // Hier setzen wir ihn ins Frame/Fenster
		// Absolute positioning: all coordinates below are relative to the 636x318 frame.
		contentPane.setLayout(null);

		JButton chatclear_button = new JButton("Chatclear"); // Chatclear Button (Bukkit Method)
		chatclear_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Every online player gets 100 empty lines. The log line is printed once per
				// player, so with nobody online nothing is printed.
				for (Player onlinespieler : Bukkit.getOnlinePlayers()) {
					for (int i = 100; i > 0; i--) {
						onlinespieler.sendMessage("");
					} // Ende leere Zeilen senden

					System.out.println("[SSSM] Chat got cleared!"); // Wir geben Messages aus das du wissen kannst das was passiert
				} // Ende Chat clearen

			} // Ende actionPerformed
		}); // Ende Button ActionListener

		JLabel menuheader_lable = new JLabel("A few features, some simpler, some are more complicated. Will be extended in any update.");
		menuheader_lable.setHorizontalAlignment(SwingConstants.CENTER);
		menuheader_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		menuheader_lable.setBounds(51, 11, 528, 15);
		contentPane.add(menuheader_lable);
		chatclear_button.setBounds(36, 70, 85, 23);
		chatclear_button.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(chatclear_button);

		JButton plugincompatiblity_button = new JButton("Complications");
		plugincompatiblity_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					StringBuilder builder = new StringBuilder("");
					boolean start = true;
					// Builds a single string such as " WorldEdit, PlugMan". A comma goes before
					// every name except the first, and each name has a leading space.
					for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
						if (!start) builder.append(",");
						builder.append(" " + plugin.getName());
						start = false;
					}
					String plugins = builder.toString();
					// The checks are substring matches on the joined names, so any plugin whose
					// name contains "WorldEdit" or "PlugMan" also triggers them. When both appear,
					// one combined warning replaces the two single ones.
					if (plugins.contains("WorldEdit") && plugins.contains("PlugMan")) JOptionPane.showMessageDialog(null,
							"We detected you are using WorldEdit and PlugMan, we don't hate\n these plugins BUT we know that WorldEdit also consumes memory when it is not in use this should warn you to have it in use. \nYou don't really need it at this moment? Then you could remove it temporary, \nthis would prevent problems. PlugMan is not directly a problem, but we think you should be carefully using this with SSSManger. \nYou could crash the server if you use it wrong, you should not unload it, stop it or restart SSSManager using PlugMan, \nas stated above, it could crash the complete server because SSSManager hooks into the system.",
							"Plugin warnings", JOptionPane.WARNING_MESSAGE);
					else {
						if (plugins.contains("WorldEdit")) JOptionPane.showMessageDialog(null,
								"We detected you are using WorldEdit and PlugMan, \nwe don't hate these plugins BUT we know that WorldEdit also \nconsumes memory when it is not in use this should warn you to have it in use. You don't really need it at this moment? \nThen you could remove it temporary, this would prevent problems.", "Plugin warnings",
								JOptionPane.WARNING_MESSAGE);
						else if (plugins.contains("PlugMan")) JOptionPane.showMessageDialog(null,
								"PlugMan is not directly a problem, but we think you should be carefully using this with SSSManger. \nYou could crash the server if you use it wrong, you should not unload it, stop it or restart SSSManager using PlugMan, \nas stated above, it could crash the complete server because SSSManager hooks into the system.",
								"Plugin warnings", JOptionPane.WARNING_MESSAGE);
						else JOptionPane.showMessageDialog(null,
								"We didn't found any plugins, we would provide solutions or ideas how to use it to prevent problems or crashes.\nHave fun using SSSManager on your server :-)",
								"Plugin warnings", JOptionPane.INFORMATION_MESSAGE);
					}
				} catch (HeadlessException e1) {
					// Raised when no display is available for the dialogs.
					System.err.println("It seems like this is an error, normally this should not happen! #128");
				}
			}
		});
		plugincompatiblity_button.setBounds(320, 70, 113, 23);
		plugincompatiblity_button.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(plugincompatiblity_button);

		JButton message_button = new JButton("Messages");
		message_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Führt die nebenläufige Klasse Message.java als Objekt "one" aus
				Mainmenu.one = new Thread() {
					public void run() { // Diese Methode wird überschrieben (werden hinzugefügt)
						Message.main(null); // Starte dein extra objekt rufe dasjenige behandel es wie ein main (rufe es und befülle
						// es)
					}
				};
				Mainmenu.one.start(); // Starte dein Objekt (so was wäre sonst in einem main-thread)
			}
		});

		message_button.setBounds(331, 129, 91, 23);
		message_button.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(message_button);

		JButton worldmanager_button = new JButton("WManager");
		worldmanager_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Führt die nebenläufige Klasse Worldmanager.java als Objekt "one" aus
				Mainmenu.one = new Thread() {
					public void run() { // Diese Methode wird überschrieben (werden hinzugefügt)
						Worldmanager.main(null); // Starte dein extra objekt rufe dasjenige behandel es wie ein main (rufe es und befülle
						// es)
					}
				};
				Mainmenu.one.start(); // Starte dein Objekt (so was wäre sonst in einem main-thread)
			}
		});

		worldmanager_button.setBounds(486, 129, 91, 23);
		worldmanager_button.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(worldmanager_button);

		JButton motdchanger_button = new JButton("MOTD");
		motdchanger_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try { // Anzeige um MOTD zu setzen
					String eingabe = JOptionPane.showInputDialog(null, "Please type in the MOTD using & symbols..", Undermenu.this.getTitle(), JOptionPane.INFORMATION_MESSAGE);
					// Cancel returns null and keeps the MOTD as it is.
					if (eingabe == null) {
						return;
					}
					// lastMotd and motdChanged are set before the conversion below. If the
					// conversion throws, the new value stays stored but the preview field is not
					// updated; the error only goes to stderr.
					Main.lastMotd = eingabe;
					Mainmenu.motdChanged = true; // Wir klären der Sache die MOTD wurde gesetzt
					// The & colour codes are first converted for the MOTD and then turned into
					// coloured HTML for the label in the main menu.
					Mainmenu.motd_feld.setText(Picta.text2html(Picta.message2motdconvert(Main.lastMotd))); // Setzen ins MOTD Feld und wandle direkt in HTML mit Farben
				} catch (Exception e) {
					System.err.println("Error: Could not set MOTD!"); // Fehlermeldung ausgeben
				}
			}
		}); // Ende Button
		motdchanger_button.setBounds(45, 130, 67, 23);
		motdchanger_button.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(motdchanger_button);

		JButton broadcast_button = new JButton("ABroadcast");
		broadcast_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Declared outside the try so the second block can use it. Every failure path in
				// the first block returns, so it is always assigned when used there.
				int eingabe;
				try {
					// Wir fragen wie oft sie wiederholt werden soll!
					eingabe = Integer.parseInt(JOptionPane.showInputDialog(null, "Please type in the minutes it should repeat from time to time", Undermenu.this.getTitle(), JOptionPane.INFORMATION_MESSAGE));
					// The accepted interval is 1 to 360 minutes inclusive. For example, 0 and 361
					// are refused, while 1 and 360 pass.
					if (eingabe < 1 || eingabe > 360) {
						JOptionPane.showMessageDialog(null, "Please just type in numbers in range from 1 to 360 minutes!",
								Undermenu.this.getTitle(), JOptionPane.INFORMATION_MESSAGE);
						return;
					}
				} catch (Exception e1) { // Lass das Event schön Fehlerabfangen
					JOptionPane.showMessageDialog(null, "Please just type in numbers nothing else!");
					return;
				}

				try {
					// Wir fragen uns welche Nachricht in die Warteschlage anonym an alle gehen soll
					String nachricht = JOptionPane.showInputDialog(null, "Please type in the message using color codes with the & symbols",
							Undermenu.this.getTitle(), JOptionPane.INFORMATION_MESSAGE);
					// The message text goes on unchanged together with the interval in minutes,
					// including null when this dialog is cancelled.
					Broadcast_utils.printdashit(nachricht, eingabe); // Nachricht im angegebenen Takt an alle senden
				} catch (HeadlessException e1) {
					// The error is written to both the console and a dialog. The dialog needs a
					// display, so it fails in the same headless case.
					System.out.println("Error: Could not broadcast given message in given time, something is corrupted!!");
					JOptionPane.showMessageDialog(null, "Error: Could not broadcast given message in given time, something is corrupted!!");
				}
			} // Ende Broadcast
		}); // Ende Autobroadcast Button
		broadcast_button.setBounds(169, 70, 95, 23);
		broadcast_button.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(broadcast_button);

		JButton softwareinformations_button = new JButton("More..");
		// Softwareinformationen anzeigen
		softwareinformations_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Führt die nebenläufige Klasse Informations.java als Objekt "one" aus
				Mainmenu.one = new Thread() {
					public void run() { // Diese Methode wird überschrieben (werden hinzugefügt)
						Informations.main(null); // Starte dein extra objekt rufe dasjenige behandel es wie ein main (rufe es und befülle
						// es)
					}
				};
				Mainmenu.one.start(); // Starte dein Objekt (so was wäre sonst in einem main-thread)
			} // Wir öffnen ein extra Frame in dem wir Änderungen oder Informationen zum Projekt sehen
		});
		softwareinformations_button.setFont(new Font("Arial", Font.PLAIN, 12)); // Schriftart setzen
		softwareinformations_button.setBounds(184, 130, 65, 23); // Position und Größe
		contentPane.add(softwareinformations_button); // Button hinzufügen

		JButton mainsettings_button = new JButton("Settings");
		// Einstellungen as to change (Background, etc..)
		mainsettings_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Führt die nebenläufige Klasse Settings.java als Objekt "one" aus
				Mainmenu.one = new Thread() {
					public void run() {
						Settings.main(null);
					}
				};
				Mainmenu.one.start();
			}
		});
		mainsettings_button.setFont(new Font("Arial", Font.PLAIN, 12)); // Schriftart setzen
		mainsettings_button.setBounds(493, 70, 77, 23); // Position und Größe
		contentPane.add(mainsettings_button); // Button hinzufügen

		JButton inventoryeditor_button = new JButton("IEditor");
		// Inventoryeditor
		inventoryeditor_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		inventoryeditor_button.setFont(new Font("Arial", Font.PLAIN, 12)); // Schriftart setzen
		inventoryeditor_button.setBounds(45, 190, 67, 23); // Position und Größe
		contentPane.add(inventoryeditor_button); // Button hinzufügen

		JButton exitundermenu_button = new JButton("Close"); // Gleich wie Exit aber man müsste seine Frames schließen
		// The same as Exit just to close simpler
		exitundermenu_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The window is disposed first. Interrupting is only a request, so the frame is
				// gone even if Mainmenu.second_extra does not react to it.
				Undermenu.this.dispose(); // Zerstöre dieses Objekt
				Mainmenu.second_extra.interrupt(); // Werfe den Threadextras weg
			}
		});
		exitundermenu_button.setFont(new Font("Arial", Font.PLAIN, 13));
		exitundermenu_button.setBounds(276, 241, 77, 29);
		contentPane.add(exitundermenu_button);

		JLabel chatclear_lable = new JLabel("Clear the chat");
		chatclear_lable.setHorizontalAlignment(SwingConstants.CENTER);
		chatclear_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		chatclear_lable.setBounds(40, 45, 76, 15);
		contentPane.add(chatclear_lable);

		JLabel message_lable = new JLabel("Write messages");
		// Write messages to players of your server
		message_lable.setHorizontalAlignment(SwingConstants.CENTER);
		message_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		message_lable.setBounds(331, 104, 91, 15);
		contentPane.add(message_lable);

		JLabel broadcast_lable = new JLabel("Simple Autobroadcast");
		// Broadcast Message in given time to range from 1 to 360 minutes!!! (SUPER IMPORTANT)
		broadcast_lable.setHorizontalAlignment(SwingConstants.CENTER);
		broadcast_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		broadcast_lable.setBounds(156, 45, 121, 15);
		contentPane.add(broadcast_lable);

		JLabel plugincompatibility_lable = new JLabel("Plugin Complications");
		// List of plugins which should not be used onserver (consumes too much ram, etc..)
		plugincompatibility_lable.setHorizontalAlignment(SwingConstants.CENTER);
		plugincompatibility_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		plugincompatibility_lable.setBounds(317, 45, 118, 15);
		contentPane.add(plugincompatibility_lable);

		JLabel worldmanager_lable = new JLabel("World Manager");
		// To load, create, etc.. worlds
		worldmanager_lable.setHorizontalAlignment(SwingConstants.CENTER);
		worldmanager_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		worldmanager_lable.setBounds(490, 104, 83, 15);
		contentPane.add(worldmanager_lable);

		JLabel motdchanger_lable = new JLabel("MOTD (Alpha!!!)"); // Rote Schrift
		// Write the MOTD message which is in the first menu on the right side
		motdchanger_lable.setForeground(Color.RED); // Setzte rote Schrift
		motdchanger_lable.setHorizontalAlignment(SwingConstants.CENTER);
		motdchanger_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		motdchanger_lable.setBounds(36, 104, 85, 15);
		contentPane.add(motdchanger_lable);

		JLabel softwareinformations_lable = new JLabel("Changelog, etc..");
		// Informations about changes, corruption, etc.. on SSSManager
		softwareinformations_lable.setHorizontalAlignment(SwingConstants.CENTER);
		softwareinformations_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		softwareinformations_lable.setBounds(172, 104, 89, 15);
		contentPane.add(softwareinformations_lable);

		JLabel mainsettings_lable = new JLabel("Designsettings, etc..");
		// setting up things to make it (more) as you like
		mainsettings_lable.setHorizontalAlignment(SwingConstants.CENTER);
		mainsettings_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		mainsettings_lable.setBounds(475, 45, 112, 15);
		contentPane.add(mainsettings_lable);

		JLabel inventoryeditor_lable = new JLabel("Inventoryeditor (Alpha!)");
		// Inventory editing for your players
		inventoryeditor_lable.setForeground(Color.RED); // Setzte rote Schrift
		inventoryeditor_lable.setHorizontalAlignment(SwingConstants.CENTER);
		inventoryeditor_lable.setFont(new Font("Arial", Font.PLAIN, 12));
		inventoryeditor_lable.setBounds(16, 164, 124, 15);
		contentPane.add(inventoryeditor_lable);
	}
}
