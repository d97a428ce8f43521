package de.miritra.mapp.timetrack

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemSectionHeaderBinding

/**
 * Points at the generated three-argument inflate (inflater, parent, attachToParent).
 */
internal val SectionHeaderInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSectionHeaderBinding =
    ItemSectionHeaderBinding::inflate
