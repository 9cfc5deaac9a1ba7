/*
 * Builds a fixed-size, always-on-top utility dialog with two read-only scrolling text areas, one
 * for a changelog note and one for known bugs, above a row of buttons. The title-bar close button
 * is ignored, so Close and SpigotMC.org are the ways out. Both dispose the dialog and then
 * interrupt the thread held in Mainmenu.one. Every component sits at absolute bounds on a null
 * layout, so resizing one part means updating the others' coordinates too.
 */
package de.brarevia.sssm.gui;

import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class Informations extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	private JTextArea textArea;
	private JTextArea bugArea;

	/**
	 * This method launches the application.
	 */
	public static void main(String[] args) {
		// Run standalone, the dialog gets DISPOSE_ON_CLOSE, which replaces the constructor's
		// DO_NOTHING_ON_CLOSE so the title-bar button works there.
		try {
			Informations dialog = new Informations();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public Informations() {
		setResizable(false);
		setAlwaysOnTop(true);
		setType(Type.UTILITY);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setBounds(100, 100, 956, 732);
		getContentPane().setLayout(null);
		// This panel is one pixel wide and holds nothing; the visible components are added
		// straight to the content pane.
		contentPanel.setBounds(0, 0, 1, 364);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setBounds(0, 669, 950, 35);
			// A right-aligned FlowLayout shows the buttons in the order they are added: Ideas?,
			// SpigotMC.org, then Close.
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane);
			{
				JButton okButton = new JButton("Close");
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Informations.this.dispose();
						// Disposing and then interrupting the thread in Mainmenu.one is the exit
						// pair that both closing buttons use.
						Mainmenu.one.interrupt();
					}
				});
				{
					JButton btnOpenSpigotmc = new JButton("SpigotMC.org");
					btnOpenSpigotmc.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent event) {
							try {
								final URI uri = new URI("https://members.example/examplesoft");
								Desktop.getDesktop().browse(uri);
							} catch (final URISyntaxException | IOException e) {
								System.err.println("Error: Loading and opening spigotmc.org failed #315");
							}
							// If opening the browser fails, only an error line is printed, and the
							// dialog still closes here.
							Informations.this.dispose();
							Mainmenu.one.interrupt();
						}
					});
					{
						JButton btnIdeas = new JButton("Ideas?");
						// Disabled, so its listener cannot fire until setEnabled(true) is called.
						btnIdeas.setEnabled(false);
						btnIdeas.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent event) {
								JOptionPane.showInputDialog(null, "Please type in your name:", getTitle(), JOptionPane.INFORMATION_MESSAGE);
								JOptionPane.showInputDialog(null, "Please type in your e-mail:", getTitle(), JOptionPane.INFORMATION_MESSAGE);
								JOptionPane.showInputDialog(null, "Please type in your name:", getTitle(), JOptionPane.INFORMATION_MESSAGE);
							}
						});
						btnIdeas.setFont(new Font("Arial", Font.PLAIN, 14));
						btnIdeas.setActionCommand("OK");
						buttonPane.add(btnIdeas);
					}
					btnOpenSpigotmc.setFont(new Font("Arial", Font.PLAIN, 14));
					btnOpenSpigotmc.setActionCommand("OK");
					buttonPane.add(btnOpenSpigotmc);
				}
				okButton.setFont(new Font("Arial", Font.PLAIN, 14));
				okButton.setActionCommand("OK");
				buttonPane.add(okButton);
				// Close is the root pane's default button, so pressing Enter in the dialog closes
				// it.
				getRootPane().setDefaultButton(okButton);
			}
		}
		JLabel lblChangelog = new JLabel("SSSManager Changelog:");
		lblChangelog.setFont(new Font("Arial", Font.PLAIN, 20));
		lblChangelog.setBounds(10, 11, 222, 24);
		getContentPane().add(lblChangelog);	
		 
		textArea = new JTextArea("This is the last version, 1.8 is max supported!");
		textArea.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		textArea.setFocusable(false);
		textArea.setEditable(false);
		textArea.setFont(new Font("Arial", Font.PLAIN, 12));
		// Matching the dialog's background makes the text area look like plain text inside its
		// bordered scroll pane.
		textArea.setBackground(getBackground());
		// The scroll pane's viewport sizes its view, so these bounds do not hold. Line wrapping
		// makes the area track the 929-pixel pane width, so only vertical scrolling is needed.
		textArea.setBounds(11, 0, 536, 280);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		JScrollPane areaScrollPane = new JScrollPane(textArea); 
		areaScrollPane.setBounds(10, 51, 929, 275);
		// The vertical bar is always shown, even for the single short line of text.
		areaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		getContentPane().add(areaScrollPane);
		
		JLabel lblMore = new JLabel("More things:");
		lblMore.setFont(new Font("Arial", Font.PLAIN, 18));
		lblMore.setBounds(10, 623, 99, 22);
		getContentPane().add(lblMore);
		
		JLabel lblProgramCod = new JLabel("SSSManager, by ExampleSoft on Spigotmc.org");
		lblProgramCod.setFont(new Font("Arial", Font.PLAIN, 14));
		lblProgramCod.setBounds(119, 627, 309, 17);
		getContentPane().add(lblProgramCod);
		// This label starts empty and sits in the bottom-right corner, just above the button row.
		JLabel reloadchangelog = new JLabel("");
		reloadchangelog.setFont(new Font("Arial", Font.PLAIN, 24));
		reloadchangelog.setBounds(904, 623, 35, 35);
		getContentPane().add(reloadchangelog);
		
		bugArea = new JTextArea("If there are bugs, I sadly wont fix them anymore!");
		bugArea.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		bugArea.setFocusable(false);
		bugArea.setEditable(false);
		bugArea.setFont(new Font("Arial", Font.PLAIN, 12));
		bugArea.setBackground(getBackground());
		bugArea.setBounds(11, 0, 536, 2830);
		bugArea.setLineWrap(true);
		bugArea.setWrapStyleWord(true);
		JScrollPane areaScrollPane1 = new JScrollPane(bugArea); 
		areaScrollPane1.setBounds(10, 372, 930, 240);
		areaScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		getContentPane().add(areaScrollPane1);
		
		JLabel lblKnownBugs = new JLabel("Known bugs:");
		lblKnownBugs.setFont(new Font("Arial", Font.PLAIN, 20));
		lblKnownBugs.setBounds(11, 337, 113, 24);
		getContentPane().add(lblKnownBugs);
	}
}
