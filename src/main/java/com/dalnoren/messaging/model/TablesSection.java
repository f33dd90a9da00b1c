/*
 * Formatted content for a table stored as rows of cells, with rows added through getRows. Each
 * cell carries a row span, a column span, a size, and a container of child sections as its
 * content.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class TablesSection implements FormattedContentI {

	private List<List<TableCell>> rows = new LinkedList<List<TableCell>>();

	public List<List<TableCell>> getRows() {
		return rows;
	}

	/**
	 * Static nested class, so a cell is built as new TablesSection.TableCell(rowSpan, colspan,
	 * size) with no table instance. It also implements FormattedContentI.
	 */
	public static class TableCell implements FormattedContentI {

		private int rowSpan = 1;

		private int colspan = 1;

		/**
		 * The 1, 1 and -1 initializers are always replaced by the constructor arguments.
		 */
		private int size = -1;

		/**
		 * Null until setContent is called.
		 */
		private AbstractFormattedContentContainer content;

		public TableCell(int rowSpan, int colspan, int size) {
			this.rowSpan = rowSpan;
			this.colspan = colspan;
			this.size = size;
		}

		public int getRowSpan() {
			return rowSpan;
		}

		public int getColspan() {
			return colspan;
		}

		public int getSize() {
			return size;
		}

		public AbstractFormattedContentContainer getContent() {
			return content;
		}

		public void setContent(AbstractFormattedContentContainer content) {
			this.content = content;
		}

	}

}
