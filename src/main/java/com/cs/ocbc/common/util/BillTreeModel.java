package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseDepartmentAccount;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;

public class BillTreeModel extends DefaultTreeModel {

	public BillTreeModel(BillTreeNode btn) {
		super(btn);
	}

	/**
	 * Searches the whole tree in post-order, so descendants are checked before their ancestors.
	 * Matching ignores case: a String user object must equal the argument, and a
	 * ResponseDepartmentAccount matches on its account number or its account name. Returns null
	 * when nothing matches or there is no root. A null argument throws as soon as a node with a
	 * non-null user object is reached. Every node must be a BillTreeNode, or the cast throws.
	 */
	public BillTreeNode findNode(String userObject) {
		BillTreeNode node = null;
		BillTreeNode btn = (BillTreeNode) getRoot();
		Object cuo = null;
		if (btn != null) {
			Enumeration e = btn.depthFirstEnumeration();
			while (e.hasMoreElements()) {
				BillTreeNode current = (BillTreeNode) e.nextElement();
				cuo = current.getUserObject();
				if (cuo != null) {
				if ((cuo instanceof String && userObject.equalsIgnoreCase(cuo.toString())) 
					|| ((cuo instanceof ResponseDepartmentAccount) && 
							(userObject.equalsIgnoreCase(((ResponseDepartmentAccount) cuo).getAccountNumber()) 
								|| userObject.equalsIgnoreCase(((ResponseDepartmentAccount) cuo).getAccountName())))) {
							node = current;
							// The first match in post-order wins, even if a later node also
							// matches.
							break;
					}
				}
			}
		}
		return node;
	}

}
