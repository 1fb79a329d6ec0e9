/*
 * Shows a small wait window with a task-name label, a progress bar that starts indeterminate, and
 * a status line; it is the TaskMonitor that task code drives. startMonitor resets the bar and
 * shows the window. The setters and the keyed updateMonitor change the label, the bar's value,
 * maximum and mode, and endMonitor hides and disposes the window. The two constructors build the
 * same components and differ only in the kind of owner window.
 */
package com.cs.ocbc.common.desktop.gui;

import com.cs.taskmanager.TaskMonitor;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ProgressMonitor extends TaskMonitor implements HierarchyListener {

    /**
     * The maximum that resetAll restores; with it, a progress value of 40 reads as 40 percent.
     */
    private static final int DEFAULT_TICKS = 100;
    // Variables declaration - do not modify
    private JLabel jlName;
    private JLabel jlStatus;
    private JProgressBar jpbProgress;
    // End of variables declaration

    /**
     * Creates new form ProgressMonitor
     *
     * @param parent
     * @param modal
     */
    public ProgressMonitor(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        jlName.addHierarchyListener(this);
        jlStatus.addHierarchyListener(this);
        jpbProgress.addHierarchyListener(this);
        // Window.setSize enlarges any size below the minimum set in initComponents, so the
        // requested 300 by 120 becomes 310 by 120.
        setSize(300, 120);
        setLocationRelativeTo(null); // centers on screen
    }

    public ProgressMonitor(Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        jlName.addHierarchyListener(this);
        jlStatus.addHierarchyListener(this);
        jpbProgress.addHierarchyListener(this);
        setSize(300, 120);
        setLocationRelativeTo(null); // centers on screen

    }

    public JProgressBar getProgressBar() {
        return jpbProgress;
    }

    public void resetAll() {
        // Undoes any maximum left by setProgressTick from an earlier run and returns the bar to
        // indeterminate mode, which is why startMonitor calls it first.
        jpbProgress.setMaximum(DEFAULT_TICKS);
        jpbProgress.setIndeterminate(true);
    }

    public void setTaskName(String name) {
        jlName.setText(name);
    }

    public void setStatus(String status) {
        jlStatus.setText(status);
    }

    public void setProgress(int value) {
        jpbProgress.setValue(value);
    }

    /**
     * With 50 ticks, setProgress(25) fills half the bar once indeterminate mode is off.
     */
    public void setProgressTick(int ticks) {
        jpbProgress.setMaximum(ticks);
    }

    public void setProgressIndeterminate(boolean mode) {
        jpbProgress.setIndeterminate(mode);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jpbProgress = new JProgressBar();
        jlName = new JLabel();
        jlStatus = new JLabel();

        setTitle("Please wait");
        setMinimumSize(new Dimension(310, 120));
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jpbProgress.setForeground(new Color(255, 255, 153));
        jpbProgress.setIndeterminate(true);
        // Positions are absolute pixels given as x, y, width, height; a -1 keeps the component's
        // preferred size for that dimension.
        getContentPane().add(jpbProgress, new AbsoluteConstraints(10, 30, 280, -1));

        jlName.setText("Progress:");
        getContentPane().add(jlName, new AbsoluteConstraints(10, 8, -1, 20));

        jlStatus.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jlStatus.setBorder(BorderFactory.createEtchedBorder(Color.white, Color.black));
        getContentPane().add(jlStatus, new AbsoluteConstraints(10, 60, 280, 20));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public void startMonitor() {
        resetAll();
        try {
            // For a modal monitor, setVisible(true) blocks until the window is hidden, so
            // startMonitor returns only after endMonitor or another hide; for a non-modal one it
            // returns at once. Exceptions are printed rather than passed on.
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void endMonitor() {
        setVisible(false);
        dispose();
    }

    public void finalize() throws Throwable {
        super.finalize();
    }

    public void updateMonitor(Object obj) {
    }

    /**
     * STATUS expects a String value, PROGRESS an Integer and PROGRESS_TYPE a Boolean, and a value
     * of another type throws ClassCastException. A non-String key or any other name is ignored,
     * and a null PROGRESS or PROGRESS_TYPE value fails on unboxing.
     */
    public void updateMonitor(Object type, Object val) {
        if (type instanceof String) {
            String msg = (String) type;
            if (msg.equals("STATUS")) {
                jlStatus.setText((String) val);
            } else if (msg.equals("PROGRESS")) {
                jpbProgress.setValue((Integer) val);
            } else if (msg.equals("PROGRESS_TYPE")) {
                jpbProgress.setIndeterminate((Boolean) val);
            }
        }
    }

    public void hierarchyChanged(HierarchyEvent e) {
    }
}
