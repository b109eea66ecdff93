/*
 * Binds a PhoneItem to a phone row: the name and number text, then an avatar. The avatar is the
 * default icon when isShowDefaultAvatar is set, a circle-cropped Glide photo when avatar is
 * non-empty, and otherwise a blue circle with an initial or the default icon. The initial's
 * visibility is never changed here. getBuilder links the inflated ItemPhoneInputPhoneBinding to
 * PhoneItem for InputPhoneAdapter.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolder
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder
import com.syrotra.litesdk.databinding.ItemPhoneInputPhoneBinding
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.PhoneItem

/**
 * Holder for a phone row. It has the same avatar logic as ContactViewHolder, but no Syrotra
 * badge and no "me" override.
 */
class PhoneViewHolder(binding: ItemPhoneInputPhoneBinding) :
    CommonViewHolder<PhoneItem, ItemPhoneInputPhoneBinding>(binding) {
    
    override fun bind(item: PhoneItem) {
        super.bind(item)
        
        binding.name.text = item.nameText
        binding.phone.text = item.numberText
        
        // The initial comes from the name when the number equals hidedNumber, from the number when
        // the name equals it, and otherwise there is none.
        val userName = when {
            item.numberText == item.hidedNumber -> item.nameText
            item.nameText == item.hidedNumber -> item.numberText
            else -> ""
        }
        
        // This flag wins over any avatar URL; the initial is blanked so no letter sits on the
        // icon.
        if (item.isShowDefaultAvatar) {
            binding.userAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_phone_default))
            binding.userName.text = ""
        } else {
            // A null or empty avatar counts as having no photo, and the code falls back to the
            // initial.
            if (item.avatar.isNullOrEmpty()) {
                if (userName.isNotEmpty()) {
                    // Only the first character, uppercased, is shown: "bob" gives "B".
                    binding.userName.text = "${userName[0].uppercaseChar()}"
                    binding.userAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.circle_blue))
                } else {
                    binding.userName.text = ""
                    // Without a photo or an initial, the row shows the same default icon as the
                    // flag branch.
                    binding.userAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_phone_default))
                }
            } else {
                Glide
                    .with(itemView.context)
                    .load(item.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.userAvatar)
                // The photo takes the avatar's place, so the initial text is cleared.
                binding.userName.text = ""
            }
        }
    }
    
    companion object {
        fun getBuilder() = ViewHolderBuilder(
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemPhoneInputPhoneBinding.inflate(layoutInflater, parent, attachToParent)
            },
            PhoneItem::class.java
        ) {
            // The cast assumes the factory receives the binding inflated by the lambda above.
            PhoneViewHolder(it as ItemPhoneInputPhoneBinding)
        }
    }
}
