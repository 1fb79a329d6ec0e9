/*
 * Holds a tabular query result as a list of column names and a column-major list of value lists,
 * with one inner list per column. Both lists are serialized as whole objects after the session
 * code. toString renders a header line and then each row across the columns, and getRowCount takes
 * the row count from the first column.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ResponseSQLReport extends ResponseObject implements Serializable {

    private ArrayList<String> columnNames;
    private ArrayList<ArrayList<String>> columnValues;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(columnNames);
        out.writeObject(columnValues);
                
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        columnNames = (ArrayList<String>) in.readObject();
        columnValues = (ArrayList<ArrayList<String>>) in.readObject();
    }

    public ArrayList<String> getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(ArrayList<String> columnNames) {
        this.columnNames = columnNames;
    }

    public ArrayList<ArrayList<String>> getColumnValues() {
        return columnValues;
    }

    public void setColumnValues(ArrayList<ArrayList<String>> columnValues) {
        this.columnValues = columnValues;
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("\n");
        int cols = columnNames.size();
        for(int i=0;i<cols;i++) {
            sbuf.append(" = " + columnNames.get(i) + " = ");
        }
        sbuf.append("\n");
        // The row count comes from the first column's length. With 2 columns of 3 values each, the
        // loop prints 3 lines and reads columnValues.get(j).get(i) for column j and row i. With
        // zero columns the row section is skipped.
        int rows = (cols > 0)?columnValues.get(0).size():0;
        for(int i=0;i<rows;i++) {
            for(int j=0;j<cols;j++) {
                sbuf.append(" | " + columnValues.get(j).get(i) + " | ");
            }
            sbuf.append("\n");
        }
        sbuf.append("\n");
        return sbuf.toString();
    }
    
    public int getRowCount() {
        if(columnValues.size() > 0)
            return columnValues.get(0).size();
        return 0;
    }
}
