package de.miritra.mapp.chat.available

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemSectionHeaderBinding

// Inflates the section header rows of the available chat rooms list
object SectionHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSectionHeaderBinding {
    /**
     * Matches the binding's inflate signature, so it can be passed as that function type.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemSectionHeaderBinding.inflate(inflater, parent, attachToParent)
}
