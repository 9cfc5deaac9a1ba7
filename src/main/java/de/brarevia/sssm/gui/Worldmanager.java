/*
 * Swing window for managing the server's Bukkit worlds: it lists the loaded worlds, and its
 * buttons refresh that list, unload a world, delete a world's folder, or create a new world of a
 * chosen type. The constructor builds every widget at fixed pixel positions and fills the list
 * once. After that, the work happens in the button listeners on the Swing event thread. The combo
 * box is the shared state: Delete and Unload act on its selected entry, and the count field and
 * label follow whatever was last listed.
 */
package de.brarevia.sssm.gui;

import de.brarevia.sssm.utils.Methods_utils;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;

public class Worldmanager extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextArea world_list;
	private JComboBox<String> worldliste;
	/**
	 * Number of worlds last listed. The constructor adds to its initial 0, and Refresh all resets
	 * it before recounting, so the label never sums two passes.
	 */
	private int count = 0;
	private JLabel welten_label;
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread, where Swing components are meant
		// to be created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Worldmanager frame = new Worldmanager();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public Worldmanager() {
		setResizable(false);
		// Closing disposes only this window; unlike EXIT_ON_CLOSE it does not end the JVM.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 547, 444);
		this.setTitle(Mainmenu.Title);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// Null layout: every component below is placed by its setBounds pixel rectangle.
		contentPane.setLayout(null);
		
		world_list = new JTextArea("");
		world_list.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		world_list.setFocusable(false);
		world_list.setEditable(false);
		world_list.setFont(new Font("Arial", Font.PLAIN, 12));
		world_list.setBackground(this.getBackground());
		world_list.setBounds(24, 0, 536, 280);
		world_list.setLineWrap(true);
		world_list.setWrapStyleWord(true);
		JScrollPane scrollPane = new JScrollPane(world_list);
		scrollPane.setBounds(20, 79, 163, 317);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		contentPane.add(scrollPane);
		
		JLabel lblWorldmanager = new JLabel("Worldmanager, create, delete or unload worlds easily");
		lblWorldmanager.setFont(new Font("Arial", Font.PLAIN, 15));
		lblWorldmanager.setBounds(98, 11, 345, 18);
		contentPane.add(lblWorldmanager);
		
		welten_label = new JLabel("Worldlist:");
		welten_label.setHorizontalAlignment(SwingConstants.CENTER);
		welten_label.setFont(new Font("Arial", Font.PLAIN, 14));
		welten_label.setBounds(25, 51, 152, 17);
		contentPane.add(welten_label);
		
		worldliste = new JComboBox<String>();
		worldliste.setFont(new Font("Arial", Font.PLAIN, 11));
		worldliste.setBounds(272, 112, 188, 23);
		contentPane.add(worldliste);
		
		JButton btnRefreshAll = new JButton("Refresh all");
		btnRefreshAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Emptying the combo box first keeps a second refresh from listing every world
				// twice.
				worldliste.removeAllItems();
				world_list.setText(Methods_utils.getWorldList());
				count = 0;
				for(World world : Bukkit.getWorlds()) {
					count++;
					// worlds with players on them get marked with " PON"
					boolean playerOnWorld = false;
					for (Player p : Bukkit.getOnlinePlayers()) {
						// Identity comparison, so a player counts only if the server reports the
						// very same World object. One matching player is enough for the mark, e.g.
						// a world "nether" with two players becomes the entry "nether PON".
						if (p.getWorld() == world) {
							playerOnWorld = true;
						}
					}
					if (playerOnWorld) {
						worldliste.addItem(world.getName() + " PON");
					} else
					worldliste.addItem(world.getName());
					
				}
				welten_label.setText("Worldlist: " + count);
			}
		});
		btnRefreshAll.setFont(new Font("Arial", Font.PLAIN, 12));
		btnRefreshAll.setBounds(312, 79, 109, 23);
		contentPane.add(btnRefreshAll);
		
		JButton btnDelete = new JButton("Delete");
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
				// The " PON" mark is stripped to get back the plain world name Bukkit knows. With
				// no selection, getSelectedItem() is null, and the resulting NullPointerException
				// lands in the catch below.
				World welt = Bukkit.getWorld(worldliste.getSelectedItem().toString().replace(" PON", ""));
				// The world is unloaded before its folder is removed, and the folder is still read
				// from the same World object afterwards. The combo box keeps the old entry until
				// Refresh all is pressed.
				Methods_utils.unloadWorld(welt);
				File deleteFolder = welt.getWorldFolder();
				Methods_utils.deleteWorld(deleteFolder);
				} catch (Exception e1) {
					// Any failure above ends in this one generic message; an unknown name makes
					// welt null, so getWorldFolder throws.
					JOptionPane.showMessageDialog(null, "Error! The task you wanted to do, was not possible or proceeded with error!", "Worldmanager", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});
		btnDelete.setFont(new Font("Arial", Font.PLAIN, 12));
		btnDelete.setBounds(272, 146, 89, 23);
		contentPane.add(btnDelete);
		
		JButton btnUnload = new JButton("Unload");
		btnUnload.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
				World welt = Bukkit.getWorld(worldliste.getSelectedItem().toString().replace(" PON", ""));
				// Only unloads; unlike Delete, the world's files stay on disk.
				Methods_utils.unloadWorld(welt);

				} catch (Exception e1) {
					JOptionPane.showMessageDialog(null, "Error! The task you wanted to do, was not possible or proceeded with error!", "Worldmanager", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});
		btnUnload.setFont(new Font("Arial", Font.PLAIN, 12));
		btnUnload.setBounds(272, 180, 89, 23);
		contentPane.add(btnUnload);
		
		JButton btnCreate = new JButton("Create");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String weltname = JOptionPane.showInputDialog(null, "Give us the name, you want to name the world you are about to create:", "Worldmanager", JOptionPane.INFORMATION_MESSAGE);
				// Cancelling the name dialog yields null and ends here too.
				if (weltname == null) {
					return;
				}
				// ATTENTION is not a world type but a menu entry that only shows a warning. The
				// other strings must match WorldType constant names for valueOf below.
				String[] choices = {"DEFAULT", "FLAT", "LARGEBIOMES", "AMPLIFIED", "ATTENTION", "BUFFET", "DEFAULT_1_1"};
				String input = (String) JOptionPane.showInputDialog(null, "Please select the worldtype for the world you want to create for", "Worldmanager",
				        JOptionPane.QUESTION_MESSAGE, null,
				        choices, // Array of choices
				        choices[0]); // Initial choice
				// Cancelling the type dialog also yields null.
				if (input == null) {
					return;
				}
				if (input.equals("ATTENTION")) {
					JOptionPane.showMessageDialog(null,"Attention, worldtypes like BUFFET or DEFAULT_1_1 are eventually only useable in 1.13 or others \nversions, if your version is not supported, it will give you an error!", "Worldmanager", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				
				try {
					// WorldType.valueOf throws IllegalArgumentException when the running server
					// has no constant of that name, e.g. BUFFET on a server lacking it. The catch
					// then only prints a line, and no world is made.
					Bukkit.getServer().createWorld(new WorldCreator(weltname).type(WorldType.valueOf(input)));
					World world = Bukkit.getWorld(weltname);
					Methods_utils.loadWorld(world);
					System.out.println("[SSSM] The world " + weltname + ", should be created by now!");
				} catch (Exception e1) {
					System.out.println("Error: Could not or could create the world >" + weltname + "<.. #434 | In general, this is an error I don't know why it appears, just ignore it in normal case..");
				}
			}
		});
		
		btnCreate.setFont(new Font("Arial", Font.PLAIN, 12));
		btnCreate.setBounds(371, 146, 89, 23);
		contentPane.add(btnCreate);
		
		// Initial fill uses plain names with no " PON" marks, since only Refresh all checks
		// players.
		for(World world : Bukkit.getWorlds()) {
			count++;
			worldliste.addItem(world.getName());
		}
		world_list.setText(Methods_utils.getWorldList());
		welten_label.setText("Worldlist: " + count);
	}
	public JLabel getWelten_label() {
		return welten_label;
	}
}
