/*
 * Exposes the generated user-availability binding's inflate method as a function value taking
 * inflater, optional parent and attach flag.
 */
package de.miritra.mapp.timetrack

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemUserAvailabilityBinding

internal val UserAvailabilityInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemUserAvailabilityBinding =
    ItemUserAvailabilityBinding::inflate
