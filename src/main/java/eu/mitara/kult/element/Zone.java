/*
 * Named, coloured zone with an icon id and a mutable temperature that stays 0.0 until set.
 * setTemperature changes the instance in place and returns it, so shared Constants zones carry
 * whichever value was set last.
 */
package eu.mitara.kult.element;

public class Zone {
	private String name, color;
	private int imageId;
	private double temperature;

	public Zone(String name, String color, int imageId) {
		this.name = name;
		this.color = color;
		this.imageId = imageId;
	}

	public String getName() {
		return name;
	}

	public String getColor() {
		return color;
	}

	public int getImageId() {
		return imageId;
	}

	public double getTemperature() {
		return temperature;
	}

	public Zone setTemperature(double temperature) {
		this.temperature = temperature;
		return this;
	}
}
