/*
 * Binds a ContactItem to a contact row: name, number, a badge shown only when isSyrotraUser is
 * true, and an avatar. The avatar is the default icon, a blue circle with an initial, or a
 * circle-cropped photo loaded by Glide. A later step can replace it with the "me" icon. getBuilder
 * pairs the inflation lambda and ContactItem's class with a factory, and InputPhoneAdapter
 * registers it.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolder
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder
import com.syrotra.litesdk.databinding.ItemPhoneInputContactBinding
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.ContactItem

class ContactViewHolder(binding: ItemPhoneInputContactBinding) :
    CommonViewHolder<ContactItem, ItemPhoneInputContactBinding>(binding) {
    
    override fun bind(item: ContactItem) {
        super.bind(item)
        
        binding.name.text = item.nameText
        binding.phone.text = item.numberText
        binding.isSyrotra.visibility = if (item.isSyrotraUser) View.VISIBLE else View.GONE
        
        // The initial comes from the name when the number equals hidedNumber, from the number when
        // the name equals it, and otherwise there is no initial.
        val userName = when {
            item.numberText == item.hidedNumber -> item.nameText
            item.nameText == item.hidedNumber -> item.numberText
            else -> ""
        }
        
        // Every branch sets both the image and the initial text, so a reused row keeps nothing
        // from its previous item.
        if (item.isShowDefaultAvatar) {
            binding.userAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_phone_default))
            binding.userName.text = ""
        } else {
            if (item.avatar.isNullOrEmpty()) {
                if (userName.isNotEmpty()) {
                    // Only the first character is kept, uppercased: "anna" gives "A".
                    binding.userName.text = "${userName[0].uppercaseChar()}"
                    binding.userAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.circle_blue))
                } else {
                    binding.userName.text = ""
                    binding.userAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_phone_default))
                }
            } else {
                // Glide loads the photo asynchronously into the view, and the initial is cleared
                // so no letter is drawn over it.
                Glide
                    .with(itemView.context)
                    .load(item.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.userAvatar)
                binding.userName.text = ""
            }
        }

        // Runs after the avatar branch on purpose: the "me" icon replaces whatever image was set
        // above, a photo still loading is cancelled, and the initial is hidden.
        if (item.isCurrentUserContact) {
            Glide.with(itemView.context).clear(binding.userAvatar)
            binding.userAvatar.setImageResource(R.drawable.ic_phone_me)
            binding.userName.visibility = View.GONE
        } else {
            // This is reset on every bind because a row bound to the current user had the initial
            // set to GONE.
            binding.userName.visibility = View.VISIBLE
        }
    }
    
    companion object {
        /**
         * The factory's cast assumes it receives the binding that the lambda above inflated.
         */
        fun getBuilder() = ViewHolderBuilder(
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemPhoneInputContactBinding.inflate(layoutInflater, parent, attachToParent)
            },
            ContactItem::class.java
        ) {
            ContactViewHolder(it as ItemPhoneInputContactBinding)
        }
    }
}
