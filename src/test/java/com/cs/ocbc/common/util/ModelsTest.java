/*
 * Unit tests of the package's Swing model classes and of ThemeUtil, built directly with no server.
 * They pin the tree node types and the tree search, the month combo's indexing, the add-and-read
 * behaviour of the customer, bill and report list models, and the two-way mapping between theme
 * names and look-and-feel classes.
 */
package com.cs.ocbc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cs.ocbc.common.dao.ResponseBill;
import com.cs.ocbc.common.dao.ResponseCustomer;
import com.cs.ocbc.common.dao.ResponseDepartmentAccount;
import com.cs.ocbc.common.dao.ResponseReport;
import com.cs.ocbc.common.desktop.gui.ThemeUtil;

import java.util.Arrays;

import org.junit.Test;

public class ModelsTest {

    @Test
    public void onlyAccountNodesAreLeaves() {
        BillTreeNode month = new BillTreeNode("2026-12", BillTreeNode.BILL_TREE_NODE_TYPE_YEARMONTH);
        BillTreeNode department = new BillTreeNode("Sales", BillTreeNode.BILL_TREE_NODE_TYPE_DEPARTMENT);
        // The three-argument constructor takes a boolean before the type. Even with false here the
        // account must report a leaf, while the childless month must not. So leafness follows the
        // node type, not the child count.
        BillTreeNode account = new BillTreeNode("4401", false, BillTreeNode.BILL_TREE_NODE_TYPE_ACCOUNT);
        assertFalse(month.isLeaf() || month.isDepartment() || month.isAccount() || month.isNoType());
        assertTrue(department.isDepartment() && !department.isLeaf());
        assertTrue(account.isAccount() && account.isLeaf());
        assertTrue(new BillTreeNode("x", BillTreeNode.BILL_TREE_NODE_TYPE_NOTYPE).isNoType());
        // The child-loaded flag starts false and changes only through its setter.
        assertFalse(department.isChildLoaded());
        department.setChildLoaded(true);
        assertTrue(department.isChildLoaded());
        assertEquals("Sales", department.getName());
    }

    @Test
    public void findNodeByNameOrByAccountNumberOrName() {
        BillTreeNode root = new BillTreeNode("2026-12", BillTreeNode.BILL_TREE_NODE_TYPE_YEARMONTH);
        BillTreeNode department = new BillTreeNode("Sales", BillTreeNode.BILL_TREE_NODE_TYPE_DEPARTMENT);
        // This account node is built from a number and a name, and the search below must find it
        // by either one.
        BillTreeNode account = new BillTreeNode(new ResponseDepartmentAccount("4401", "Head Office"),
                BillTreeNode.BILL_TREE_NODE_TYPE_ACCOUNT);
        // This child has the same name as the root. The test expects findNode("2026-12") to return
        // this child, so the root is never the match returned.
        BillTreeNode sameNameAsRoot = new BillTreeNode("2026-12", BillTreeNode.BILL_TREE_NODE_TYPE_DEPARTMENT);
        root.add(department);
        root.add(sameNameAsRoot);
        department.add(account);
        BillTreeModel model = new BillTreeModel(root);
        // "SALES" finds "Sales" and "head office" finds "Head Office", so names match without
        // regard to case.
        assertSame(department, model.findNode("SALES"));
        assertSame(account, model.findNode("4401"));
        assertSame(account, model.findNode("head office"));
        assertSame(sameNameAsRoot, model.findNode("2026-12"));
        assertNull(model.findNode("Marketing"));
    }

    @Test
    public void monthsShowTheirNamesAndAreFoundByNumber() {
        ComboMonthModel months = new ComboMonthModel();
        // There are 12 entries and January is selected first. getElementAt counts from 0, so index
        // 6 is July, while getName counts from 1: 12 gives December and 13 gives null.
        assertEquals(12, months.getSize());
        assertEquals("January", months.getSelectedItem().toString());
        assertEquals("July", months.getElementAt(6).toString());
        assertEquals("December", months.getName(12));
        assertNull(months.getName(13));
    }

    @Test
    public void customersBillsAndReportsAreAddedAndReadBack() {
        ResponseCustomer customer = new ResponseCustomer("Acme", "R1");
        ComboBoxModelResponseCustomer combo = new ComboBoxModelResponseCustomer();
        combo.addCustomer(customer);
        assertSame(customer, combo.getCustomer(0));
        // Reading past the end of the combo gives null rather than an exception.
        assertNull(combo.getCustomer(1));
        ListModelResponseCustomer customers = new ListModelResponseCustomer();
        customers.addCustomer(customer);
        assertSame(customer, customers.getCustomer(0));

        ResponseBill first = new ResponseBill("1", "Sales", "1", "INV-1");
        ResponseBill second = new ResponseBill("1", "Sales", "2", "INV-2");
        ListModelResponseBill bills = new ListModelResponseBill();
        bills.addBill(second);
        // Both null additions, appended and inserted at 0, are dropped. The list ends as [first,
        // second] with size 2, and addBill(0, ...) puts an item at the front.
        bills.addBill(null);
        bills.addBill(0, first);
        bills.addBill(0, null);
        assertEquals(2, bills.getSize());
        assertEquals(Arrays.asList(first, second), Arrays.asList(bills.getBill(0), bills.getBill(1)));

        ResponseReport usage = new ResponseReport("8", "Usage", "2");
        ResponseReport sales = new ResponseReport("7", "Sales", "1");
        ListModelResponseReport reports = new ListModelResponseReport();
        reports.addReport(usage);
        // Order follows insertion, not the report id: "7" is inserted at 0 and comes before "8".
        reports.addReport(0, sales);
        assertEquals(Arrays.asList(sales, usage), Arrays.asList(reports.getReport(0), reports.getReport(1)));
    }

    @Test
    public void themesMapBothWaysWithTheirDefault() {
        // Theme names map to Substance look-and-feel class names and back. An unknown name gives
        // the default look-and-feel class, and an unknown or null class gives "Substance Theme".
        // There are 24 names in all.
        String magma = ThemeUtil.getThemeClass("Magma Theme");
        assertEquals("org.jvnet.substance.skin.SubstanceMagmaLookAndFeel", magma);
        assertEquals("Magma Theme", ThemeUtil.getThemeName(magma));
        assertEquals("org.jvnet.substance.SubstanceDefaultLookAndFeel", ThemeUtil.getThemeClass("No Such Theme"));
        assertEquals("Substance Theme", ThemeUtil.getThemeName("no.such.LookAndFeel"));
        assertEquals("Substance Theme", ThemeUtil.getThemeName(null));
        assertEquals(24, ThemeUtil.getThemeNames().length);
        assertTrue(Arrays.asList(ThemeUtil.getThemeNames()).contains("Sahara Theme"));
    }
}
