/*
 * Wraps a list of strings copied from the constructor argument, with add, size and indexed get. It
 * is serializable through ResponseObject and uses default field serialization for its list.
 */
package com.cs.ocbc.common.dao;

import java.util.ArrayList;
import java.util.List;

public class ResponseStringList extends ResponseObject {
    
    private ArrayList<String> alStrings = new ArrayList<String>();
    
    public ResponseStringList(List<String> ls) {
        alStrings.addAll(ls);
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        int size = alStrings.size();
        // For example, ["a","b"] renders as "ResponseString=> Size: 2, a, b".
        sbuf.append("ResponseString=> Size: " + size);
        for(int i=0;i<size;i++) {
            sbuf.append(", " + alStrings.get(i));
        }
        return sbuf.toString();
    }
    
    public void add(String s) {
        alStrings.add(s);
    }
    
    public int size() {
        return alStrings.size();
    }
    
    public String get(int index) {
        return alStrings.get(index);
    }
}
