/*
 * Tree node tagged with an integer type (year-month, department, account or none) and a
 * child-loaded flag. Callers can set and read the flag; the node only stores it. Leaf status comes
 * from the type rather than from the child count.
 */
package com.cs.ocbc.common.util;

import javax.swing.tree.DefaultMutableTreeNode;

public class BillTreeNode extends DefaultMutableTreeNode {
	
	public static final int BILL_TREE_NODE_TYPE_YEARMONTH = 1;
	public static final int BILL_TREE_NODE_TYPE_DEPARTMENT = 2;
	public static final int BILL_TREE_NODE_TYPE_ACCOUNT = 3;
	public static final int BILL_TREE_NODE_TYPE_NOTYPE = 0;
	
	/**
	 * Every constructor overwrites this default with the type it is given.
	 */
	private int nodeType = BILL_TREE_NODE_TYPE_NOTYPE;
	private boolean childLoaded = false;
	
	
	/**
	 * Children are allowed by default.
	 */
	public BillTreeNode(Object userObject, int type) {
		this (userObject, true, type);		
	}
	
	public BillTreeNode(Object userObject, boolean allowsChildren ,int type) {
		super(userObject, allowsChildren);
		nodeType = type;
	}
	
	public boolean isAccount() {
		return nodeType == BILL_TREE_NODE_TYPE_ACCOUNT;
	}
	
	public boolean isDepartment() {
		return nodeType == BILL_TREE_NODE_TYPE_DEPARTMENT;
	}
	
	public boolean isNoType() {
		return nodeType == BILL_TREE_NODE_TYPE_NOTYPE;
	}

	/**
	 * Only account nodes are leaves, so a year-month or department node with no children is still
	 * not a leaf. Calling setNodeType later changes the result.
	 */
	@Override
	public boolean isLeaf() {
		return nodeType == BILL_TREE_NODE_TYPE_ACCOUNT;
	}

	public int getNodeType() {
		return nodeType;
	}

	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}

	public boolean isChildLoaded() {
		return childLoaded;
	}

	public void setChildLoaded(boolean childLoaded) {
		this.childLoaded = childLoaded;
	}
	
	/**
	 * Throws NullPointerException if the user object is null.
	 */
	public String getName() {
		return userObject.toString();
	}

}
