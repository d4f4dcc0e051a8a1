/*
 * Lays out actors in rows, each kept at its own size and centred in its cell, and validate always
 * runs layout; in libGDX's Table, validate lays out only when the layout is invalid.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.utils.Align;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Table, under the code's name ItemGrid: actors added in rows, each
 * centred in its cell; columns as wide as their widest cell. r is the alignment of the rows within
 * the grid, columns (when set) the number of cells after which a new row starts.
 */
public class ItemGrid extends Widget {

	/** align */
	public int r = Align.center;
	/** Cells per row before a new row starts on its own; 0 for no limit. */
	public int columns;
	/** Space around each cell. */
	public float cellPadding;
	private final ArrayList<ArrayList<Cell>> rows = new ArrayList<ArrayList<Cell>>();
	private final Cell defaults = new Cell(null);

	/** Stand-in for libGDX's Value: a size in pixels. */
	public static class Value {
		public float value;

		public Value(float value) {
			this.value = value;
		}

		/** This value, to be set by a(n). */
		public Value d() {
			return this;
		}

		/** Sets the value. */
		public void a(float value) {
			this.value = value;
		}

		public Value copy() {
			return new Value(value);
		}

		public void setScale(float scale) {
			value *= scale;
		}
	}

	/** Stand-in for Value.Fixed, under the code's name FixedValue. */
	public static class FixedValue extends Value {
		public FixedValue(float value) {
			super(value);
		}
	}

	/** Stand-in for libGDX's Cell: an actor's place in the grid; m and o pad it above and below. */
	public static class Cell {
		public final Actor actor;
		/** pad above */
		public Value m = new Value(0);
		/** pad below */
		public Value o = new Value(0);
		/** space to the right */
		public Value spacing = new Value(0);
		float left, right;

		Cell(Actor actor) {
			this.actor = actor;
		}

		/** pad left and right */
		public Cell b(float pad) {
			left = pad;
			right = pad;
			return this;
		}

		/** pad top and bottom */
		public Cell c(float pad) {
			m.value = pad;
			o.value = pad;
			return this;
		}
	}

	public ItemGrid() {
		transform = false;
	}

	public Cell add(Actor actor) {
		if (rows.isEmpty() || (columns > 0 && rows.get(rows.size() - 1).size() >= columns)) row();
		Cell cell = new Cell(actor);
		cell.m.value = defaults.m.value;
		cell.o.value = defaults.o.value;
		cell.spacing.value = defaults.spacing.value;
		rows.get(rows.size() - 1).add(cell);
		addActor(actor);
		invalidate();
		return cell;
	}

	/** add */
	public Cell d(Actor actor) {
		return add(actor);
	}

	/** add */
	public Cell addItem(Actor actor) {
		return add(actor);
	}

	/** Starts a new row (an empty last row is kept as it is). */
	public void row() {
		if (rows.isEmpty() || !rows.get(rows.size() - 1).isEmpty()) rows.add(new ArrayList<Cell>());
	}

	/** row */
	public void u() {
		row();
	}

	/** row */
	public void newRow() {
		row();
	}

	/** defaults */
	public Cell v() {
		return defaults;
	}

	/** defaults */
	public Cell getDefaults() {
		return defaults;
	}

	@Override
	public boolean removeActor(Actor actor) {
		for (ArrayList<Cell> row : rows)
			row.removeIf(cell -> cell.actor == actor);
		invalidate();
		return super.removeActor(actor);
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
		rows.clear();
	}

	/** Table.clear(): the cells and their actors. */
	@Override
	public void clear() {
		clearChildren();
	}

	/** clear */
	public void n() {
		clear();
	}

	/** Lays the cells out again. */
	public void s() {
		invalidate();
		validate();
	}

	private float[] columnWidths() {
		int count = 0;
		for (ArrayList<Cell> row : rows)
			count = Math.max(count, row.size());
		float[] widths = new float[count];
		for (ArrayList<Cell> row : rows)
			for (int i = 0; i < row.size(); i++) {
				Cell cell = row.get(i);
				widths[i] = Math.max(widths[i], cell.actor.az + cell.left + cell.right + cell.spacing.value + 2 * cellPadding);
			}
		return widths;
	}

	private float rowHeight(ArrayList<Cell> row) {
		float height = 0;
		for (Cell cell : row)
			height = Math.max(height, cell.actor.aA + cell.m.value + cell.o.value + 2 * cellPadding);
		return height;
	}

	@Override
	public float getPrefWidth() {
		float width = 0;
		for (float w : columnWidths())
			width += w;
		return width;
	}

	@Override
	public float getPrefHeight() {
		float height = 0;
		for (ArrayList<Cell> row : rows)
			height += rowHeight(row);
		return height;
	}

	@Override
	public void validate() {
		layout();
	}

	@Override
	public void layout() {
		float[] widths = columnWidths();
		float prefWidth = getPrefWidth(), prefHeight = getPrefHeight();
		float width = az > 0 ? az : prefWidth, height = aA > 0 ? aA : prefHeight;
		float left = (r & Align.left) != 0 ? 0 : (r & Align.right) != 0 ? width - prefWidth : (width - prefWidth) / 2;
		float top = (r & Align.top) != 0 ? height : (r & Align.bottom) != 0 ? prefHeight : (height + prefHeight) / 2;
		for (ArrayList<Cell> row : rows) {
			float rowHeight = rowHeight(row), x = left;
			for (int i = 0; i < row.size(); i++) {
				Cell cell = row.get(i);
				Actor actor = cell.actor;
				float boxHeight = rowHeight - cell.m.value - cell.o.value;
				// Only the position is set here; libGDX's Table also sets each actor's size from
				// its cell, so an actor whose size was never set keeps that size in this grid.
				actor.setPosition(x + cell.left + (widths[i] - cell.left - cell.right - cell.spacing.value - actor.az) / 2,
					top - rowHeight + cell.o.value + (boxHeight - actor.aA) / 2);
				x += widths[i];
			}
			top -= rowHeight;
		}
	}
}
