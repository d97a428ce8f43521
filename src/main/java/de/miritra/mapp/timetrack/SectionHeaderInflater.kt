/*
 * Exposes the generated section-header binding's inflate method as a function value taking
 * inflater, optional parent and attach flag.
 */
package de.miritra.mapp.timetrack

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemSectionHeaderBinding

internal val SectionHeaderInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSectionHeaderBinding =
    ItemSectionHeaderBinding::inflate
