/*
 * Adds a list's hash to a running seed, then multiplies, for chained hashCode steps.
 */
package app.room;

import java.util.List;

public final class HashUtils
{
	public static int hash(
		List list,
		int seed,
		int multiplier
	)
	{
		return (list.hashCode() + seed) * multiplier;
	}
}
