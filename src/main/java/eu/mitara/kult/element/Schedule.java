/*
 * Parses one day's schedule string into eight time slots, each with a type, a start and an end
 * time. Each slot's start is chained from the previous slot's end. A string that does not split
 * into exactly 18 fields leaves eight default slots: type 0, 00:00 to 23:59, inactive. Thermostat
 * reads the slots through getScheduleDetails to find the one in force now. format writes a slot
 * back as ";type;HH:MM".
 */
package eu.mitara.kult.element;

import eu.mitara.kult.utility.Utility;

import java.util.Date;

public class Schedule {
    /**
     * Always eight entries, whether or not parsing succeeds.
     */
    private ScheduleDetail[] scheduleDetails;
    /**
     * Starts at 1 for the first slot. Each later slot adds its Date.compareTo result against the
     * previous end: 1 if later, 0 if equal, -1 if earlier.
     */
    private int numberOfSchedules = 1;

    public Schedule(String schedule) {
        // Filled first so that the early return below still leaves eight usable slots.
        scheduleDetails = new ScheduleDetail[]{
                new ScheduleDetail(),
                new ScheduleDetail(),
                new ScheduleDetail(),
                new ScheduleDetail(),
                new ScheduleDetail(),
                new ScheduleDetail(),
                new ScheduleDetail(),
                new ScheduleDetail()
        };

        String[] parts = schedule.split(";");
        if (parts.length != 18)
            return;

        String cmd = parts[0];
        // The second field must be an integer, or parseInt throws before any slot is built.
        int error = Integer.parseInt(parts[1]);
        // 23:59 today caps the chained start times.
        Date firstDate = Utility.setDateTime("23", "59");

        // Fields 2 and 3 are the first slot's type and "H:M" end; the first slot always starts at
        // midnight.
        scheduleDetails[0] = new ScheduleDetail(parts[2], parts[3], Utility.setDateTime("0", "0"));
        // A slot starts one second after the previous end when that end is before 23:59, otherwise
        // exactly at 23:59. Example: slot 0 ends 06:30, so slot 1 starts 06:30:01.
        scheduleDetails[1] = new ScheduleDetail(parts[4], parts[5], (scheduleDetails[0].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[0].endTime.getTime() + 1000) : firstDate);
        scheduleDetails[2] = new ScheduleDetail(parts[6], parts[7], (scheduleDetails[1].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[1].endTime.getTime() + 1000) : firstDate);
        scheduleDetails[3] = new ScheduleDetail(parts[8], parts[9], (scheduleDetails[2].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[2].endTime.getTime() + 1000) : firstDate);
        scheduleDetails[4] = new ScheduleDetail(parts[10], parts[11], (scheduleDetails[3].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[3].endTime.getTime() + 1000) : firstDate);
        scheduleDetails[5] = new ScheduleDetail(parts[12], parts[13], (scheduleDetails[4].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[4].endTime.getTime() + 1000) : firstDate);
        scheduleDetails[6] = new ScheduleDetail(parts[14], parts[15], (scheduleDetails[5].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[5].endTime.getTime() + 1000) : firstDate);
        scheduleDetails[7] = new ScheduleDetail(parts[16], parts[17], (scheduleDetails[6].endTime.compareTo(firstDate) < 0) ? new Date(scheduleDetails[6].endTime.getTime() + 1000) : firstDate);

        // The first slot is always active. A later slot is active only if its end is strictly
        // after the previous end. Example: ends 06:30, 08:00, 23:59, 23:59, … make slots 0 to 2
        // active and the rest inactive, with numberOfSchedules 3.
        scheduleDetails[0].active = true;
        for (int i = 1; i < scheduleDetails.length; i++) {
            int dest = scheduleDetails[i].endTime.compareTo(scheduleDetails[i - 1].endTime);
            numberOfSchedules += dest;
            scheduleDetails[i].active = dest > 0;
        }
    }

    public ScheduleDetail[] getScheduleDetails() {
        return scheduleDetails;
    }

    public static class ScheduleDetail {
        public int type;
        public Date startTime, endTime;
        public boolean active;

        /**
         * hour must contain a colon, or hm[1] throws. The end time comes from Utility.setDateTime
         * with the hour and minute strings.
         */
        ScheduleDetail(String type, String hour, Date startTime) {
            this.type = Integer.parseInt(type);
            String[] hm = hour.split(":");
            this.startTime = startTime;
            this.endTime = Utility.setDateTime(hm[0], hm[1]);
            this.active = false;
        }

        /**
         * Default slot covering the whole day with type 0.
         */
        public ScheduleDetail() {
            this.type = 0;
            this.startTime = Utility.setDateTime("0", "0");
            this.endTime = Utility.setDateTime("23", "59");
            this.active = false;
        }

        /**
         * An inactive slot is written as ";0;23:59" whatever its stored type and end, matching a
         * default slot.
         */
        public String format() {
            if (active) {
                return String.format(";%s;%s", type, Utility.timeToString(endTime));
            } else {
                return ";0;23:59";
            }
        }

        /**
         * Gives the same eight default slots the Schedule constructor starts from.
         */
        public static ScheduleDetail[] buildEmptyScheduleDetailsArray() {
            return new ScheduleDetail[]{
                    new ScheduleDetail(),
                    new ScheduleDetail(),
                    new ScheduleDetail(),
                    new ScheduleDetail(),
                    new ScheduleDetail(),
                    new ScheduleDetail(),
                    new ScheduleDetail(),
                    new ScheduleDetail()
            };
        }
    }
}
