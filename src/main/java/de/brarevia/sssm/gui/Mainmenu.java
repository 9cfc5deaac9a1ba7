/*
 * Builds and runs a Swing control window for a Bukkit server that shows server facts (IPs, port,
 * slots, online mode, whitelist, versions, MOTD) and the online player and plugin lists, with
 * buttons that act on the player picked in a combo box. The constructor places every component by
 * absolute bounds and wires listeners, then ends with a first call to deleteReadAndRepeat, the
 * static refresh that clears and refills every shown field from Bukkit. The Refresh button calls
 * that refresh directly, and the auto-refresh button starts a Swing timer that calls it at the
 * chosen interval until the window closes.
 */
package de.brarevia.sssm.gui;

import de.brarevia.sssm.cmd.COMMAND_sssm;
import de.brarevia.sssm.utils.Methods_utils;
import de.brarevia.sssm.utils.Picta;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Most widgets are static so the static refresh method can reach them; building a second window
 * reassigns them, and refreshes then fill only the newest window's widgets.
 */
public class Mainmenu extends JFrame {

	private static final long serialVersionUID = -4726987203220748348L;
	private static JPanel contentPane;
	public static Thread one;
	/**
	 * Holds the thread most recently started by the Extras button; each click replaces it with a
	 * new thread.
	 */
	static Thread second_extra;
	/**
	 * Started by the auto-refresh button; its run method only creates and starts the Swing timer
	 * and then returns, and the closing handler interrupts it when it stops the timer.
	 */
	private static Thread timerThread;
	private static JLabel publicip_feld;
	private static JLabel interneip_feld;
	private static JLabel port_feld;
	static JTextPane motd_feld;
	private static JLabel slots;
	private JLabel motd_bezeichnung;
	private JLabel lblPublicIp;
	private JButton btnStop;
	private JButton btnRefreshPlayerlist;
	private JButton btnUnban;
	private static JComboBox<String> spielerListe;
	private JButton btnBan;
	private JLabel lblInternIp;
	private JButton btnWhitelist;
	private JButton btnExtras;
	private JLabel lblMaxSlots;
	private JButton btnExportPlayers;
	private JLabel lblPort;
	private JButton btnGamemode;
	private JButton btnRead;
	private JButton btnExportPlugins;
	private JButton btnHeal;
	private JButton btnKill;
	private JButton btnOp;
	private JButton btnKick;
	private JScrollPane scrollPane;
	private static JTextArea plugin_list;
	private static JTextArea player_list;
	/**
	 * Window title, applied in the constructor.
	 */
	static String Title = "SSSManager | 0.1.6";
	private static JLabel sssmanager_version;
	private static JLabel whitelist_feld;
	private static JLabel version_feld;
	private static JLabel onlinemode_feld;
	public static boolean motdChanged = false;
	/**
	 * Online player count from the last refresh; deleteReadAndRepeat resets it to zero, recounts,
	 * and reuses it for the header and the slots text.
	 */
	private static int count = 0;
	/**
	 * Created by timer() and null until the auto-refresh button has been pressed, which is why the
	 * closing handler stops it only when that button is disabled.
	 */
	private static javax.swing.Timer timer;

	private JComboBox<String> refreshRate;
	private JButton btnAutoRefresh;
	/**
	 * True while a Mainmenu window is open; the constructor sets it and the closing handler clears
	 * it.
	 */
	public static boolean mode = false;
	private static JLabel spielerliste_header;
	private static JLabel pluginliste_header;

	private JButton btnWorldtp;
	private JLabel lblRefreshrate;
	private JButton btnItemcreator;
	/**
	 * Full-window label used as a backdrop; it is static and package-visible.
	 */
	static JLabel background_picture;

	private JLabel lblUuid;

	public Mainmenu() {

		setIconImage(Toolkit.getDefaultToolkit()
				.getImage(Mainmenu.class.getResource("/de/isamu/sssm/sssmanager-application-icon.png")));

		mode = true;

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent arg0) {

				try {

					// The auto-refresh button is disabled only after it has started the timer, so
					// a disabled button means timer and timerThread are set; without stopping the
					// timer it would keep firing refreshes after the frame is disposed.
					if (btnAutoRefresh.isEnabled() == false) {
						Mainmenu.timer.stop();
						timerThread.interrupt();
					}

					Mainmenu.mode = false;
					Mainmenu.this.dispose();

					// Also interrupts the thread COMMAND_sssm keeps in mainFenster, if that thread
					// is still running.
					if (COMMAND_sssm.mainFenster.isAlive()) {
						COMMAND_sssm.mainFenster.interrupt();
					}

				} catch (Exception e) {

					e.printStackTrace();

				}

			}
		});

		setTitle(Title);
		setResizable(false);
		// Closing disposes only this frame, leaving the JVM and the server running; the listener
		// above does the cleanup.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 979, 1038);
		// Centers the window on screen, replacing the 100,100 position from setBounds while
		// keeping its 979 by 1038 size.
		this.setLocationRelativeTo(null);

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);

		refreshRate = new JComboBox<String>();
		refreshRate.setFont(new Font("Arial", Font.PLAIN, 13));
		// Entries are refresh intervals in seconds, parsed by timer(); index 0 makes 5 seconds the
		// default.
		refreshRate.setModel(new DefaultComboBoxModel<String>(
				new String[] { "5", "15", "30", "60", "120", "180", "240", "300", "360", "400", "460", "520", "580",
						"640", "700" }));
		refreshRate.setBounds(515, 964, 77, 22);
		refreshRate.setSelectedIndex(0);
		contentPane.add(refreshRate);

		motd_feld = new JTextPane();
		motd_feld.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		motd_feld.setBounds(179, 39, 615, 68);
		motd_feld.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {

					// The chosen symbol, & or §, is passed with the server's MOTD to
					// Picta.motd2ausgabebereit and the result is copied. Cancelling the dialog
					// returns null, so input.equals throws and the catch prints its message
					// instead of copying.
					String[] choices = { "Optimized with &", "Optimized with §" };
					String input = (String) JOptionPane.showInputDialog(null,
							"Choose how you want to copy the motd:", "How should we copy the motd?",
							JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);

					String motd = Bukkit.getMotd();

					if (input.equals("Optimized with &")) {
						inZwischenablage(Picta.motd2ausgabebereit(motd, "&"));
					} else if (input.equals("Optimized with §")) {
						inZwischenablage(Picta.motd2ausgabebereit(motd, "§"));
					}

				} catch (Exception e1) {
					System.err.println("It seems like you aborted the situation! #14");
				}
			}
		});
		btnRead = new JButton("Refresh");
		btnRead.setBounds(432, 670, 109, 23);
		btnRead.setFont(new Font("Arial", Font.PLAIN, 12));
		btnRead.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				deleteReadAndRepeat();
			}
		});

		port_feld = new JLabel("");
		port_feld.setHorizontalAlignment(SwingConstants.CENTER);
		port_feld.setBounds(272, 175, 149, 17);
		// Each value label copies its current text to the clipboard when clicked, through
		// inZwischenablage.
		port_feld.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {

				inZwischenablage(port_feld.getText());

			}
		});

		// From here on positions come only from setBounds; refreshRate, added earlier, is placed
		// the same way because a layout is applied only when the pane is validated.
		contentPane.setLayout(null);

		plugin_list = new JTextArea("");
		plugin_list.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		plugin_list.setFocusable(false);
		plugin_list.setEditable(false);
		plugin_list.setFont(new Font("Arial", Font.PLAIN, 12));
		plugin_list.setBackground(this.getBackground());
		plugin_list.setBounds(11, 51, 536, 280);
		plugin_list.setLineWrap(true);
		plugin_list.setWrapStyleWord(true);

		// The plugin area sits inside this scroll pane, so the pane's bounds, not the area's own
		// setBounds, decide where it shows; the vertical bar is always visible.
		JScrollPane areaScrollPane = new JScrollPane(plugin_list);
		areaScrollPane.setBounds(405, 269, 163, 347);
		areaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		getContentPane().add(areaScrollPane);

		player_list = new JTextArea("");
		player_list.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		player_list.setFocusable(false);
		player_list.setEditable(false);
		player_list.setFont(new Font("Arial", Font.PLAIN, 12));
		player_list.setBackground(this.getBackground());
		player_list.setBounds(24, 0, 536, 280);
		player_list.setLineWrap(true);
		player_list.setWrapStyleWord(true);

		// Same arrangement for the player list, placed left of the plugin list.
		scrollPane = new JScrollPane(player_list);
		scrollPane.setBounds(179, 269, 163, 347);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		contentPane.add(scrollPane);

		port_feld.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(port_feld);

		slots = new JLabel("");
		slots.setHorizontalAlignment(SwingConstants.CENTER);
		slots.setBounds(272, 203, 149, 17);
		slots.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				inZwischenablage(slots.getText());

			}
		});
		slots.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(slots);

		publicip_feld = new JLabel("");
		publicip_feld.setHorizontalAlignment(SwingConstants.CENTER);
		publicip_feld.setBounds(272, 146, 149, 17);
		publicip_feld.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				inZwischenablage(publicip_feld.getText());

			}
		});
		publicip_feld.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(publicip_feld);

		interneip_feld = new JLabel("");
		interneip_feld.setHorizontalAlignment(SwingConstants.CENTER);
		interneip_feld.setBounds(272, 118, 149, 17);
		interneip_feld.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {
				inZwischenablage(interneip_feld.getText());
			}
		});
		interneip_feld.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(interneip_feld);
		contentPane.add(btnRead);

		btnStop = new JButton("Shutdown");
		btnStop.setBounds(505, 902, 87, 23);
		btnStop.setFont(new Font("Arial", Font.PLAIN, 12));
		// Asks for a message, sends it to every online player after Picta.formatDisMessage, saves
		// each player's data and then each world, and only after all saving calls Bukkit.shutdown.
		// An exception at any step skips the remaining steps, including the shutdown, and prints
		// an error.
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Misc
				try {

					// Askfor leavingmessage
					String nachricht = JOptionPane.showInputDialog(null, "Message for players, using & symbols:",
							getTitle(), JOptionPane.QUESTION_MESSAGE);

					// Send leavingmessage to every player

					int playercount = 0;

					// The counters only number the console lines; the third online player prints
					// Number: 3.
					System.out.println("[SSSManager now saves all playerfiles..]");
					for (Player player : Bukkit.getOnlinePlayers()) {

						playercount++;

						System.out.println("[Player: " + player.getDisplayName() + " | Number: " + playercount + "]");

						// Message that everybody knows understands
						player.sendMessage(Picta.formatDisMessage(nachricht));

						// Save the playerdata
						player.saveData();

					}

					int worlds = 0;

					System.out.println("[SSSManager now saves all worldfiles..]");
					for (org.bukkit.World world : Bukkit.getWorlds()) {

						worlds++;

						System.out.println("[World: " + world.getName() + " | Number: " + worlds + "]");

						// Save the data
						world.save();

					}

					// Shutdown alarm
					System.out.println("[End of saving.. Shutting the server down..]");

					// Shutting the server down
					Bukkit.shutdown();

				} catch (Exception e1) {

					System.err.println("It seems like this did not work.. an error was here lol! #439");

				}

			}
		});

		contentPane.add(btnStop);

		btnExtras = new JButton("Extras");
		btnExtras.setBounds(381, 902, 85, 23);
		btnExtras.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Undermenu.main runs on its own new thread, so this handler returns at once.
				second_extra = new Thread() {
					public void run() {

						Undermenu.main(null);

					}
				};
				second_extra.start();
			}
		});
		btnExtras.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnExtras);

		// Settings
		motd_feld.setEditable(false);
		// With the HTML content type, text set on this pane is interpreted as HTML; editing is
		// off, so the pane only displays the MOTD and reacts to clicks.
		motd_feld.setContentType("text/html");
		motd_feld.setBackground(this.getBackground());
		motd_feld.setFont(new Font("Arial", Font.PLAIN, 14));
		contentPane.add(motd_feld);

		btnExportPlugins = new JButton("Export as file");
		btnExportPlugins.setBounds(433, 626, 107, 23);
		btnExportPlugins.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					// An empty list writes nothing. Otherwise the text is saved and the area
					// cleared until the next refresh refills it. A cancelled file chooser throws
					// out of exportString2File into this catch before the area is cleared.
					if (plugin_list.getText().isEmpty()) {
					} else {
						exportString2File(plugin_list.getText());
						plugin_list.setText("");
					}

				} catch (Exception e1) {
					System.err
							.println("It seems like you aborted the situation or it was an error in file saving! #348");
				}

			}
		});
		btnExportPlugins.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnExportPlugins);

		btnExportPlayers = new JButton("Export as file");
		btnExportPlayers.setBounds(207, 626, 107, 23);
		btnExportPlayers.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					// Same flow as the plugin export, applied to the player list.
					if (player_list.getText().isEmpty()) {
					} else {
						exportString2File(player_list.getText());
						player_list.setText("");
					}

				} catch (Exception e1) {
					System.err
							.println("It seems like you aborted the situation or it was an error in file saving! #348");
				}
			}
		});
		contentPane.add(btnExportPlayers);

		spielerListe = new JComboBox<String>();
		spielerListe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					// The combo box fires this listener when its selection changes, including
					// while a refresh empties and refills it; an empty selection or a name that
					// matches no online player throws here, and only the error line is printed.
					Player player = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					lblUuid.setText("UUID von: " + player.getDisplayName() + " > " + player.getUniqueId());

				} catch (Exception e1) {
					System.err.println("Error: Could not get UUID from selected player in playerlist, maybe offline.. #741");
				}
			}
		});
		spielerListe.setBounds(381, 703, 211, 23);
		// Stays disabled until the constructor's first refresh has filled it.
		spielerListe.setEnabled(false);
		spielerListe.setFont(new Font("Arial", Font.PLAIN, 11));
		contentPane.add(spielerListe);

		btnRefreshPlayerlist = new JButton("Refresh playerlist");
		btnRefreshPlayerlist.setBounds(507, 265, 129, 23);

		btnKick = new JButton("Kick");
		btnKick.setBounds(503, 765, 89, 23);
		btnKick.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					// Every player action below looks the player up by the selected entry's text,
					// which is the display name after Picta.farbcode2remover. A null selection or
					// a name that Bukkit.getPlayer cannot resolve throws, and the catch prints the
					// hint to refresh.
					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					// In this three-argument overload the third value is the field's initial text,
					// so the kick reason starts prefilled and can be edited; cancelling returns
					// null.
					String grund = JOptionPane.showInputDialog(null, "", "§4You got kicked, from the server!");

					p.kickPlayer(grund);

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}

			}
		});
		btnKick.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnKick);

		btnBan = new JButton("Ban");
		btnBan.setBounds(381, 834, 89, 23);
		btnBan.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					// Bans by name with no reason, expiry or source, where a null expiry means the
					// ban does not run out; the kick then removes the player if they are online.
					Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), null, null, null);

					p.kickPlayer("§4You got banned, from the server!");

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}

			}
		});
		btnBan.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnBan);

		btnUnban = new JButton("Unban");
		btnUnban.setBounds(282, 765, 89, 23);
		btnUnban.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {

					// Pardons the selected name without a player lookup, so the player need not be
					// online; the name still has to be in the combo box, which lists only players
					// online at the last refresh.
					Bukkit.getBanList(BanList.Type.NAME).pardon(spielerListe.getSelectedItem().toString());

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}
			}
		});
		btnUnban.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnUnban);

		btnOp = new JButton("OP");
		btnOp.setBounds(602, 799, 89, 23);
		btnOp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					p.setOp(true);

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}

			}
		});
		btnOp.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnOp);

		btnWhitelist = new JButton("Whitelist");
		btnWhitelist.setBounds(503, 799, 89, 23);
		btnWhitelist.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					p.setWhitelisted(true);

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}

			}
		});
		btnWhitelist.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnWhitelist);

		btnKill = new JButton("Kill");
		btnKill.setBounds(602, 765, 89, 23);
		btnKill.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					// Health 0 kills the player.
					p.setHealth(0);

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}
			}
		});
		btnKill.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnKill);

		btnHeal = new JButton("Heal");
		btnHeal.setBounds(282, 799, 89, 23);
		btnHeal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					p.setHealth(20.0);

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}

			}
		});
		btnHeal.setFont(new Font("Arial", Font.PLAIN, 12));
		contentPane.add(btnHeal);

		btnGamemode = new JButton("Gamemode");
		btnGamemode.setBounds(381, 765, 89, 23);
		btnGamemode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					String[] choices = { "Survival", "Creative", "Adventure", "Spectator" };
					String input = (String) JOptionPane.showInputDialog(null,
							"Please choose the gamemode you wish for " + p.getDisplayName(), "",
							JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);

					// Each choice maps to the GameMode constant of the same name; a cancelled
					// dialog yields null and throws at input.equals into the catch.
					if (input.equals("Survival")) {

						p.setGameMode(GameMode.SURVIVAL);

					} else if (input.equals("Creative")) {

						p.setGameMode(GameMode.CREATIVE);

					} else if (input.equals("Adventure")) {

						p.setGameMode(GameMode.ADVENTURE);

					} else if (input.equals("Spectator")) {

						p.setGameMode(GameMode.SPECTATOR);

					}

				} catch (Exception e1) {

					System.out.println("No player in list, refresh the player list with the button!");

				}
			}
		});
		btnGamemode.setFont(new Font("Arial", Font.PLAIN, 11));
		contentPane.add(btnGamemode);

		lblInternIp = new JLabel();
		lblInternIp.setBounds(179, 118, 56, 17);
		lblInternIp.setText("Intern IP:");
		lblInternIp.setFont(new Font("Arial", Font.PLAIN, 14));

		lblInternIp.setBackground(SystemColor.menu);
		contentPane.add(lblInternIp);

		lblPort = new JLabel();
		lblPort.setBounds(179, 175, 43, 17);
		lblPort.setText("PORT:");
		lblPort.setFont(new Font("Arial", Font.PLAIN, 14));

		lblPort.setBackground(SystemColor.menu);
		contentPane.add(lblPort);

		lblMaxSlots = new JLabel();
		lblMaxSlots.setBounds(179, 203, 50, 17);
		lblMaxSlots.setText("SLOTS:");
		lblMaxSlots.setFont(new Font("Arial", Font.PLAIN, 14));

		lblMaxSlots.setBackground(SystemColor.menu);
		contentPane.add(lblMaxSlots);

		lblPublicIp = new JLabel();
		lblPublicIp.setBounds(179, 146, 58, 17);
		lblPublicIp.setText("Public IP:");
		lblPublicIp.setFont(new Font("Arial", Font.PLAIN, 14));

		lblPublicIp.setBackground(SystemColor.menu);
		contentPane.add(lblPublicIp);

		motd_bezeichnung = new JLabel();
		motd_bezeichnung.setBounds(351, 11, 271, 17);
		motd_bezeichnung.setText("Field of the M(essage) O(f) T(he) D(ay):");
		motd_bezeichnung.setFont(new Font("Arial", Font.BOLD, 14));

		motd_bezeichnung.setBackground(SystemColor.menu);
		contentPane.add(motd_bezeichnung);

		JLabel lblExperimentalFeatures = new JLabel();
		lblExperimentalFeatures.setBounds(409, 874, 154, 17);
		lblExperimentalFeatures.setHorizontalAlignment(SwingConstants.CENTER);
		lblExperimentalFeatures.setText("Experimental Feautures:");
		lblExperimentalFeatures.setFont(new Font("Arial", Font.PLAIN, 14));

		lblExperimentalFeatures.setBackground(SystemColor.menu);
		contentPane.add(lblExperimentalFeatures);

		sssmanager_version = new JLabel("");
		sssmanager_version.setHorizontalAlignment(SwingConstants.CENTER);
		sssmanager_version.setBounds(623, 175, 171, 17);
		sssmanager_version.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(sssmanager_version);

		// These placeholder texts are replaced by the constructor's first refresh.
		version_feld = new JLabel("0");
		version_feld.setHorizontalAlignment(SwingConstants.CENTER);
		version_feld.setBounds(623, 203, 171, 17);
		version_feld.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(version_feld);

		whitelist_feld = new JLabel("true/false");
		whitelist_feld.setHorizontalAlignment(SwingConstants.CENTER);
		whitelist_feld.setBounds(623, 146, 171, 17);
		whitelist_feld.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(whitelist_feld);

		onlinemode_feld = new JLabel("true/false");
		onlinemode_feld.setHorizontalAlignment(SwingConstants.CENTER);
		onlinemode_feld.setBounds(623, 118, 171, 17);
		onlinemode_feld.setFont(new Font("Arial", Font.ITALIC, 14));
		contentPane.add(onlinemode_feld);

		JLabel lblOnlinemode = new JLabel();
		lblOnlinemode.setBounds(493, 118, 93, 17);
		lblOnlinemode.setText("Onlinemode:");
		lblOnlinemode.setFont(new Font("Arial", Font.PLAIN, 14));

		lblOnlinemode.setBackground(SystemColor.menu);
		contentPane.add(lblOnlinemode);

		JLabel lblWhitelist = new JLabel();
		lblWhitelist.setBounds(493, 146, 88, 17);
		lblWhitelist.setText("Whitelist:");
		lblWhitelist.setFont(new Font("Arial", Font.PLAIN, 14));

		lblWhitelist.setBackground(SystemColor.menu);
		contentPane.add(lblWhitelist);

		lblUuid = new JLabel();
		lblUuid.setHorizontalAlignment(SwingConstants.CENTER);
		lblUuid.setText("UUID: ");
		lblUuid.setFont(new Font("Arial", Font.PLAIN, 14));
		lblUuid.setBackground(SystemColor.menu);
		lblUuid.setBounds(282, 737, 409, 17);
		contentPane.add(lblUuid);

		JLabel lblVersion = new JLabel();
		lblVersion.setBounds(493, 203, 88, 17);
		lblVersion.setText("Version:");
		lblVersion.setFont(new Font("Arial", Font.PLAIN, 14));

		lblVersion.setBackground(SystemColor.menu);
		contentPane.add(lblVersion);

		JLabel lblSssmanager = new JLabel();
		lblSssmanager.setBounds(493, 175, 88, 17);
		lblSssmanager.setText("SSSManager:");
		lblSssmanager.setFont(new Font("Arial", Font.PLAIN, 14));

		lblSssmanager.setBackground(SystemColor.menu);
		contentPane.add(lblSssmanager);

		btnAutoRefresh = new JButton("Refresh");
		btnAutoRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				// Disabling both controls marks auto-refresh as running and fixes the interval;
				// nothing shown re-enables them, so the timer runs until the window closes.
				btnAutoRefresh.setEnabled(false);
				refreshRate.setEnabled(false);

				// timer() runs on this new thread, but it only builds and starts a
				// javax.swing.Timer, whose ticks are delivered on the event dispatch thread.
				timerThread = new Thread() {
					public void run() {

						timer();

					}

				};

				timerThread.start();

			}
		});
		btnAutoRefresh.setFont(new Font("Arial", Font.PLAIN, 12));
		btnAutoRefresh.setBounds(381, 964, 77, 23);
		contentPane.add(btnAutoRefresh);

		spielerliste_header = new JLabel("Player:");
		spielerliste_header.setHorizontalAlignment(SwingConstants.CENTER);
		spielerliste_header.setFont(new Font("Arial", Font.PLAIN, 14));
		spielerliste_header.setBounds(218, 241, 84, 17);
		contentPane.add(spielerliste_header);

		pluginliste_header = new JLabel("Plugins:");
		pluginliste_header.setHorizontalAlignment(SwingConstants.CENTER);
		pluginliste_header.setFont(new Font("Arial", Font.PLAIN, 14));
		pluginliste_header.setBounds(444, 241, 84, 17);
		contentPane.add(pluginliste_header);

		btnWorldtp = new JButton("WorldTP");
		btnWorldtp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					// Offers every loaded world by name, prints the list to the console, and
					// teleports the player to the chosen world's spawn location.
					if (p.isOnline()) {
						ArrayList<String> list = new ArrayList<String>();
						for (World world : Bukkit.getWorlds()) {
							list.add(world.getName());
						}

						System.out.println("[SSSManager] Worldmanager, is listening all worlds in complete:");
						for (int i = 0; i < list.size(); i++) {
							System.out.println("[World: " + list.get(i) + "]");
						}

						String[] choices = list.toArray(new String[list.size()]);
						String input = (String) JOptionPane.showInputDialog(null,
								"Please choose the you wish to teleport " + p.getDisplayName() + " to.", "WorldTP",
								JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);

						// A world that no longer resolves by the chosen name, such as one unloaded
						// while the dialog was open, gets an error dialog instead of a teleport.
						if (Bukkit.getWorld(input) == null) {
							JOptionPane.showMessageDialog(null,
									"Error: The player could not be teleported to " + input, "WorldTP",
									JOptionPane.INFORMATION_MESSAGE);
						} else {
							p.teleport(Bukkit.getWorld(input).getSpawnLocation());
							System.out.println("[SSSManager] The player " + p.getDisplayName()
									+ ", got teleported to the world: " + input + "!");
						}

					} else {
						System.out.println("Error: Could not use player " + p.getDisplayName()
								+ ", it seems he is not online anymore! #438");
					}

				} catch (Exception e1) {

					System.out.println(
							"Error: Could not use the teleport function, please write ExampleDev on spigotmc, and tell him exactly what you have done! #922");

				}
			}
		});
		btnWorldtp.setFont(new Font("Arial", Font.PLAIN, 12));
		btnWorldtp.setBounds(503, 834, 89, 23);
		contentPane.add(btnWorldtp);

		lblRefreshrate = new JLabel();
		lblRefreshrate.setText("Statisticsrefreshrate:");
		lblRefreshrate.setHorizontalAlignment(SwingConstants.CENTER);
		lblRefreshrate.setFont(new Font("Arial", Font.PLAIN, 14));

		lblRefreshrate.setBackground(SystemColor.menu);
		lblRefreshrate.setBounds(421, 936, 130, 17);
		contentPane.add(lblRefreshrate);

		btnItemcreator = new JButton("ItemCreator");
		btnItemcreator.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					if (p.isOnline()) {
						ArrayList<String> list = new ArrayList<String>();
						// Every Material constant name is offered, and Material.valueOf turns the
						// chosen name back into the constant; a cancelled dialog makes that
						// conversion throw into the catch.
						for (Material material : Material.values()) {
							list.add(material.name());
						}

						String[] choices = list.toArray(new String[list.size()]);
						String input = (String) JOptionPane.showInputDialog(null,
								"Please choose the item you want to edit and give to " + p.getDisplayName() + " to.",
								"ItemCreator", JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
						// A stack built from just a material holds one item.
						ItemStack is = new ItemStack(Material.valueOf(input));

						ItemMeta itemStackMeta = is.getItemMeta();

						// Name
						String newname = JOptionPane.showInputDialog(null,
								"Please type in the new name of the item.. §-symbols, are supported", "ItemCreator",
								JOptionPane.INFORMATION_MESSAGE);

						// Lore
						String newlore = JOptionPane.showInputDialog(null,
								"Please type in the new lore of the item.. §-symbols, are supported", "ItemCreator",
								JOptionPane.INFORMATION_MESSAGE);

						// The name and the single lore line both pass through
						// Picta.formatDisMessage. Bukkit hands out item meta as a copy, so it must
						// be set back on the stack for these changes to apply.
						itemStackMeta.setDisplayName(Picta.formatDisMessage(newname));
						ArrayList<String> lore = new ArrayList<>();
						lore.add(Picta.formatDisMessage(newlore));
						itemStackMeta.setLore(lore);
						is.setItemMeta(itemStackMeta);

						// Checked again because the three dialogs block and the player may have
						// left meanwhile; the console line strips the typed name through
						// Picta.farbcode2remover.
						if (p.isOnline()) {
							// Give player created item
							p.getInventory().addItem(is);
							System.out.println("[SSSManager] " + p.getDisplayName() + ", received his/her new item, called: "
									+ Picta.farbcode2remover(newname));
						} else {
							System.out.println("Error: Could not give player " + p.getDisplayName()
									+ " his item, it seems there is something wrong with him/her! #282");
						}

					} else {
						System.out.println("Error: Could not use player " + p.getDisplayName()
								+ ", it seems he is not online anymore! #324");
					}

				} catch (Exception e1) {

					System.out.println(
							"Error: Could not use the ItemCreator-function, please write ExampleDev on spigotmc, and tell him exactly what you have done! #481");

				}
			}
		});
		btnItemcreator.setFont(new Font("Arial", Font.PLAIN, 11));
		btnItemcreator.setBounds(381, 800, 89, 23);
		contentPane.add(btnItemcreator);

		JButton btnTeleport = new JButton("Teleport");
		btnTeleport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				try {

					Player p = Bukkit.getPlayer(spielerListe.getSelectedItem().toString());

					// Teleports the selected player to the current location of another online
					// player, chosen by name from the online list.
					if (p.isOnline()) {
						ArrayList<String> list = new ArrayList<String>();
						for (Player player : Bukkit.getOnlinePlayers()) {
							list.add(player.getName());
						}

						String[] choices = list.toArray(new String[list.size()]);
						String input = (String) JOptionPane.showInputDialog(null,
								"Please choose the player, you want to teleport " + p.getDisplayName() + " to.",
								"Teleporter", JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
						// The choices are player names, looked up as such here.
						Player ziel = Bukkit.getPlayer(input);

						// Both players are checked again after the dialog because either may have
						// gone offline while it was open; a name that resolves to no player leaves
						// ziel null, and the call throws into the catch.
						if (ziel.isOnline()) {

							if (p.isOnline()) {

								Location loc = ziel.getLocation();
								p.teleport(loc);

							} else {

								System.out.println("Error: Could not teleport player " + p.getDisplayName()
										+ " it seems like he is not online anymore!");

							}

						} else {

							System.out.println("Error: Could not teleport player " + ziel.getDisplayName()
									+ " it seems like he is not online / was ever online!");

						}

					} else {

						System.out.println("Error: Could not use player " + p.getDisplayName()
								+ ", it seems he is not online anymore! #491");

					}

				} catch (Exception e1) {

					System.out.println(
							"Error: Could not use the Player-Teleport-Function, please write ExampleDev on spigotmc, and tell him exactly what you have done! #411");

				}

			}
		});
		btnTeleport.setFont(new Font("Arial", Font.PLAIN, 12));
		btnTeleport.setBounds(282, 833, 89, 23);
		contentPane.add(btnTeleport);

		JButton btnWip = new JButton("WIP..");
		btnWip.setEnabled(false);
		btnWip.setFont(new Font("Arial", Font.PLAIN, 12));
		btnWip.setBounds(602, 834, 89, 23);
		contentPane.add(btnWip);

		JLabel bannedliste_header = new JLabel("Banned: 0");
		bannedliste_header.setHorizontalAlignment(SwingConstants.CENTER);
		bannedliste_header.setFont(new Font("Arial", Font.PLAIN, 14));
		bannedliste_header.setBounds(670, 241, 84, 17);
		contentPane.add(bannedliste_header);

		JScrollPane bannedScrollPane = new JScrollPane(null);
		bannedScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		bannedScrollPane.setBounds(631, 269, 163, 347);
		contentPane.add(bannedScrollPane);

		JButton btnExportBanned = new JButton("Export as file");
		btnExportBanned.setFont(new Font("Arial", Font.PLAIN, 12));
		btnExportBanned.setBounds(659, 626, 107, 23);
		contentPane.add(btnExportBanned);

		background_picture = new JLabel("");
		background_picture.setHorizontalAlignment(SwingConstants.CENTER);
		background_picture.setFont(new Font("Arial", Font.PLAIN, 5));
		background_picture.setBounds(0, 0, 973, 1009);
		// Added last so that, under absolute layout, it is painted beneath every other component.
		contentPane.add(background_picture);

		// The first refresh must come after all widgets above exist, because it dereferences every
		// static field and the combo listener it triggers uses lblUuid.
		deleteReadAndRepeat();

		spielerListe.setEnabled(true);

	}

	public static void main(String[] args) {

		// Builds the window on the event dispatch thread, setting the look and feel first so the
		// new components use it; any failure is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {

					Methods_utils.readAndSetLAF();

					Mainmenu frame = new Mainmenu();
					frame.setVisible(true);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Must run at most once per window: a second call would replace the timer field while the
	 * earlier timer kept running; only the auto-refresh button calls it, and it disables itself.
	 */
	private void timer() {

		// The interval is the selected seconds in milliseconds, so choosing 30 gives 30000 ms;
		// each tick refreshes every field and repaints the frame.
		timer = new javax.swing.Timer((int) TimeUnit.SECONDS.toMillis(Integer.parseInt(refreshRate.getSelectedItem().toString())),
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						deleteReadAndRepeat();
						repaint();

					}
				});
		timer.start();

	}

	/**
	 * Asks for a target file and writes the text to it. A cancelled dialog leaves getSelectedFile
	 * null, and the resulting NullPointerException reaches the caller, since only IOException is
	 * caught here.
	 */
	private void exportString2File(String eingabe) {

		try {

			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle("The best would be saving as .txt file:");
			chooser.showDialog(null, "Save file");
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			File newTextFile = new File(chooser.getSelectedFile().getAbsolutePath());

			// FileWriter replaces an existing file's content and encodes with the platform's
			// default charset.
			FileWriter fw = new FileWriter(newTextFile);
			fw.write(eingabe);
			fw.close();
		} catch (IOException iox) {
			iox.printStackTrace();
		}
	}

	/**
	 * Clears every value field, then refills them from the running server. It is static and
	 * touches only static widget fields, so it can run only after a Mainmenu has been constructed.
	 */
	public static void deleteReadAndRepeat() {

		// Clearing first means a value whose lookup fails below, such as an IP, stays blank
		// instead of showing a stale one.
		sssmanager_version.setText(null);
		whitelist_feld.setText(null);
		version_feld.setText(null);
		onlinemode_feld.setText(null);
		player_list.setText(null);
		spielerListe.removeAllItems();
		plugin_list.setText(null);
		publicip_feld.setText(null);
		interneip_feld.setText(null);
		port_feld.setText(null);
		motd_feld.setText(null);
		slots.setText(null);

		/* Client Number */
		count = 0;
		int plugincount = 0;
		// Each online player adds one to count and one combo entry, so after the loop the combo
		// holds count entries; with three players the header reads Player: 3.
		for (Player player : Bukkit.getOnlinePlayers()) {
			count++;

			spielerListe.addItem(Picta.farbcode2remover(player.getDisplayName()));
		}
		spielerliste_header.setText("Player: " + count);

		plugincount = Bukkit.getPluginManager().getPlugins().length;
		if (plugincount < 0) {

			plugincount = 0;
			for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
				plugincount++;
			}

		}
		pluginliste_header.setText("Plugins: " + plugincount);

		/* Player List */
		player_list.setText(Methods_utils.getPlayerList());

		/* Plugin List */
		plugin_list.setText(Methods_utils.getPluginList());

		/* Message of the Day */
		motd_feld.setText(Methods_utils.getMotdText());

		try {

			// The internal address is the local host name resolved by InetAddress, so the result
			// depends on the machine's name resolution; a failure leaves the field blank and
			// prints an error.
			InetAddress ipAddr = InetAddress.getLocalHost();
			interneip_feld.setText(ipAddr.getHostAddress());

		} catch (UnknownHostException e2) {

			System.err.println("Error: Could not load intern ip #313");

		}

		try {

			// The public address is the first line returned over HTTP by a public address-echo
			// service. The call blocks the calling thread, which for button clicks and timer ticks
			// is the event dispatch thread, until the reply arrives.
			URL whatismyip = new URL("http://checkip.amazonaws.com");
			BufferedReader in = new BufferedReader(new InputStreamReader(whatismyip.openStream()));

			String ip = in.readLine();
			in.close();

			publicip_feld.setText(ip);

		} catch (Exception e1) {

			System.err.println("Error: Could not load public ip #361");

		}

		// With 3 players online and a limit of 20 this shows 3 / 20 Players.
		slots.setText(count + " / " + Bukkit.getMaxPlayers() + " Players");

		port_feld.setText(String.valueOf(Bukkit.getPort()));

		onlinemode_feld.setText(String.valueOf(Bukkit.getServer().getOnlineMode()));

		whitelist_feld.setText(String.valueOf(Bukkit.getServer().hasWhitelist()));

		version_feld.setText(Bukkit.getServer().getBukkitVersion());

		// Needs a loaded plugin registered as SSSManager; otherwise getPlugin returns null and the
		// NullPointerException leaves this method, after every other field is already filled.
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("SSSManager");

		sssmanager_version.setText(" " + plugin.getDescription().getVersion());

	}

	/**
	 * Reads an image file and scales it smoothly to the label's current width and height, so the
	 * label's bounds must be set first. A failed read is only printed, img stays null, and the
	 * scaling line then throws.
	 */
	static ImageIcon resizeAndFormatImage(String filepath, JLabel label) {

		BufferedImage img = null;
		try {
			img = ImageIO.read(new File(filepath));
		} catch (IOException e) {

			e.printStackTrace();

		}

		Image dimg = img.getScaledInstance(label.getWidth(), label.getHeight(), Image.SCALE_SMOOTH);

		ImageIcon imageIcon = new ImageIcon(dimg);
		return imageIcon;

	}

	/**
	 * Puts the text on the system clipboard as a plain string and confirms it with a modal dialog
	 * naming the copied text; the null owner means no callback when the contents are later
	 * replaced.
	 */
	private void inZwischenablage(String eingabe) {

		StringSelection stringSelection = new StringSelection(eingabe);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(stringSelection, null);

		JOptionPane.showMessageDialog(null, "You successfully copied: " + eingabe, "Successfully copied selected text!",
				JOptionPane.INFORMATION_MESSAGE);

	}

}
