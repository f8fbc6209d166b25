/*
 * Declares an empty final class that holds no fields or methods.
 */
package eu.mitara.kult.utility;

public final class Utility$$ExternalSyntheticBackport0 {
}
