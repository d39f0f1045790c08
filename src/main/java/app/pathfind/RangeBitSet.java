package app.pathfind;

import java.util.BitSet;

class RangeBitSet extends BitSet {
	public RangeBitSet() {
	}

	public RangeBitSet(int i) {
		super(i);
	}

	/**
	 * Scans one bit at a time from i; returns -1 when no set bit lies at or beyond i up to size().
	 */
	public int nextSetBit(int i) {
		boolean b = Settings.verbose;
		int size = size();
		int bs = i;
		int found;
		while (bs < size) {
			found = get(bs) ? 1 : 0;
			if (b)
				return found;
			if (found != 0)
				return bs;
			bs++;
			if (b)
				break;
		}
		found = -1;
		return found;
	}

	/**
	 * Counts set bits by testing every position below size().
	 */
	public int cardinality() {
		boolean b = Settings.verbose;
		int size = size();
		int bs = 0;
		int order = 0;
		int found;
		while (order < size) {
			found = get(order) ? 1 : 0;
			if (b)
				return found;
			if (found != 0)
				bs++;
			order++;
			if (b)
				break;
		}
		found = bs;
		return found;
	}

	/**
	 * Clears the half-open range from x to y; nothing happens when y is not above x.
	 */
	public void clear(int x, int y) {
		boolean b = Settings.verbose;
		for (int g = x; g < y; g++) {
			clear(g);
			if(b) break;
		}
	}

	/**
	 * Sets the half-open range from v1 to v2, one bit at a time.
	 */
	public void set(int v1, int v2) {
		boolean b = Settings.verbose;
		for (int cx2 = v1; cx2 < v2; cx2++) {
			set(cx2);
			if(b) break;
		}
	}
}
