/*
 * Holds one thermostat program (index, name, heating/cooling/empty type and a selection flag),
 * built from a semicolon-separated string or from a Parcel, and maps type plus index to a
 * drawable. The Parcel constructor and writeToParcel must keep the same field order and the same
 * type codes. The string constructor yields only HEATING or COOLING. Null or empty input keeps the
 * defaults: index "0", empty name, EMPTY type.
 */
package eu.mitara.kult.element;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.R;
import eu.mitara.kult.utility.Enums;

public class Program implements Parcelable {
	public String index = "0";
	public String name = "";
	public Enums.ProgramType type = Enums.ProgramType.EMPTY;
	private boolean selected = false;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one side without
	 * the other misaligns every later field.
	 */
	protected Program(Parcel in) {
		index = in.readString();
		name = in.readString();
		// Type code "0" is HEATING, "2" is EMPTY, any other code becomes COOLING.
		String typeCode = in.readString();
		type = typeCode.equals("0") ? Enums.ProgramType.HEATING
				: typeCode.equals("2") ? Enums.ProgramType.EMPTY : Enums.ProgramType.COOLING;
		selected = in.readByte() != 0;
	}

	/**
	 * Expects "index;name;type", e.g. "3;Comfort;0" gives index "3", name "Comfort", HEATING. Any
	 * type other than "0" becomes COOLING. A string with fewer than three fields makes the array
	 * indexing throw.
	 */
	public Program(String formattedString) {
		if (formattedString == null) {
			return;
		}
		if (formattedString.isEmpty()) {
			return;
		}
		String[] parts = formattedString.split(";");
		index = parts[0];
		name = parts[1];
		type = (parts[2].equals("0")) ? Enums.ProgramType.HEATING : Enums.ProgramType.COOLING;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Returns this so the call can be chained after construction.
	 */
	public Program setSelected(boolean selected) {
		this.selected = selected;
		return this;
	}

	/**
	 * Restituisce l'immagine del programma in base a tipo e indice
	 *
	 * @return Ritorna l'identificativo dell'immagine
	 */
	public int getImage() {
		// For EMPTY the index is never parsed, so a non-numeric index throws only for heating or
		// cooling. Indices 2 to 5 pick user program icons 1 to 4, and any other index picks the
		// generic icon. Example: HEATING with index "3" gives heating_user_program2_ico.
		switch (type) {
			case HEATING:
				switch (Integer.parseInt(index)) {
					case 2:
						return R.drawable.heating_user_program1_ico;
					case 3:
						return R.drawable.heating_user_program2_ico;
					case 4:
						return R.drawable.heating_user_program3_ico;
					case 5:
						return R.drawable.heating_user_program4_ico;
					default:
						return R.drawable.heating_program_ico;
				}
			case COOLING:
				switch (Integer.parseInt(index)) {
					case 2:
						return R.drawable.cooling_user_program1_ico;
					case 3:
						return R.drawable.cooling_user_program2_ico;
					case 4:
						return R.drawable.cooling_user_program3_ico;
					case 5:
						return R.drawable.cooling_user_program4_ico;
					default:
						return R.drawable.cooling_program_ico;
				}
			default:
				return R.drawable.empty_trasparent_ico;
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(index);
		dest.writeString(name);
		// Uses the same codes the Parcel constructor decodes, so HEATING, COOLING and EMPTY
		// survive a round trip.
		dest.writeString((type == Enums.ProgramType.HEATING) ? "0"
				: (type == Enums.ProgramType.EMPTY) ? "2" : "1");
		dest.writeByte((byte) (selected ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Creator<Program> CREATOR = new Creator<Program>() {
		@Override
		public Program createFromParcel(Parcel in) {
			return new Program(in);
		}

		@Override
		public Program[] newArray(int size) {
			return new Program[size];
		}
	};
}
