package eu.mitara.kult.element;

/**
 * Extends Zone with an integer description fixed at construction and returned by getDescription.
 */
public class ZoneInfo extends Zone {
	private int description;

	public ZoneInfo(String name, String color, int imageId, int description) {
		super(name, color, imageId);
		this.description = description;
	}

	public int getDescription() {
		return description;
	}
}
