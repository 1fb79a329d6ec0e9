/*
 * Tree model over BillTreeNode nodes that finds a node by a text key. The search walks the whole
 * tree from the root and compares, ignoring case, either a plain String user object or the account
 * number or account name of a ResponseDepartmentAccount.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseDepartmentAccount;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;

public class BillTreeModel extends DefaultTreeModel {

	public BillTreeModel(BillTreeNode btn) {
		super(btn);
	}

	/**
	 * Visits nodes in depth-first (post-order) sequence, so children are checked before their
	 * parent, and returns the first match. It returns null if the root is null or nothing matches.
	 * A null userObject throws as soon as a node with a non-null user object is compared. Every
	 * node must be a BillTreeNode, or the cast fails.
	 */
	public BillTreeNode findNode(String userObject) {
		BillTreeNode node = null;
		BillTreeNode root = (BillTreeNode) getRoot();
		Object currentUserObject = null;
		if (root != null) {
			Enumeration e = root.depthFirstEnumeration();
			while (e.hasMoreElements()) {
				BillTreeNode current = (BillTreeNode) e.nextElement();
				currentUserObject = current.getUserObject();
				// Nodes without a user object are skipped, so they can never match.
				if (currentUserObject != null) {
				if ((currentUserObject instanceof String && userObject.equalsIgnoreCase(currentUserObject.toString())) 
					|| ((currentUserObject instanceof ResponseDepartmentAccount) && 
							(userObject.equalsIgnoreCase(((ResponseDepartmentAccount) currentUserObject).getAccountNumber()) 
								|| userObject.equalsIgnoreCase(((ResponseDepartmentAccount) currentUserObject).getAccountName())))) {
							node = current;
							break;
					}
				}
			}
		}
		return node;
	}

}
