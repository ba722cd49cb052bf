/*
 * Binds one Picture row to its views and forwards clicks on the picture, like, comment and share
 * controls to a PicturePresenter, while also serving as the LikesView that refreshes the like
 * state. The constructor wires the listeners and creates and attaches a Moxy child delegate at
 * once. bind then stores the item id and URL that the listeners read, so taps before the first
 * bind do nothing.
 */
package com.fenroto.hafeed.presentation.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.arellomobile.mvp.MvpDelegate
import com.fenroto.hafeed.data.database.model.Picture
import com.fenroto.hafeed.presentation.format.DateFormatter
import com.fenroto.hafeed.presentation.login.PicturePresenter
import com.fenroto.hafeed.presentation.ui.view.CheckableImageView
import com.fenroto.hafeed.presentation.view.LikesView
import com.fenroto.optimist.R

class PictureViewHolder(
        itemView: View,
        private val parentDelegate: MvpDelegate<*>,
        private val childId: String,
        private val glide: RequestManager
) : RecyclerView.ViewHolder(itemView), LikesView {

    private val dateView: TextView = itemView.findViewById(R.id.tvDate)
    private val timeView: TextView = itemView.findViewById(R.id.tvTime)
    private val likeCounter: TextView = itemView.findViewById(R.id.tvLikeCounter)
    private val pictureView: ImageView = itemView.findViewById(R.id.ivPicture)
    private val commentButton: ImageView = itemView.findViewById(R.id.ivComment)
    private val shareButton: ImageView = itemView.findViewById(R.id.ivShare)
    private val likeButton: CheckableImageView = itemView.findViewById(R.id.ivLike)

    private var mvpDelegate: MvpDelegate<PictureViewHolder>? = null

    /**
     * This must be assigned before any click handler runs, since reading an unassigned lateinit
     * throws.
     */
    lateinit var presenter: PicturePresenter
    private var itemId: Int? = null
    private var imageUrl: String? = null

    init {
        pictureView.setOnClickListener {
            // Full screen needs both an id and a URL, so taps on the picture are ignored for an
            // item bound without a url.
            itemId ?: return@setOnClickListener
            imageUrl ?: return@setOnClickListener
            presenter.showFullScreen(imageUrl!!)
        }
        likeButton.setOnClickListener {
            itemId ?: return@setOnClickListener
            // Sends the item id with the checked state the button holds when this listener runs.
            presenter.toggleLike(itemId!!, likeButton.isChecked)
        }
        commentButton.setOnClickListener {
            itemId ?: return@setOnClickListener
            presenter.openComments(itemId!!)
        }
        shareButton.setOnClickListener {
            imageUrl ?: return@setOnClickListener
            presenter.shareImage(imageUrl!!)
        }
        // onCreate then onAttach run in the constructor, so the delegate stays attached for the
        // holder's whole life, not only while it is bound.
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    /**
     * The base comes from the feed.pictures system property, with a fixed fallback, and path is
     * appended as-is with no separator added.
     */
    private fun loadPicture(path: String) =
            glide
                    .load(System.getProperty("feed.pictures", "http://pictures.example") + path)
                    .into(pictureView)

    private fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            mvpDelegate!!.setParentDelegate(parentDelegate, childId)
        }
        return mvpDelegate!!
    }

    private fun updateLikeColor(liked: Boolean) {
        val context = likeCounter.context
        likeCounter.setTextColor(context.resources.getColor(
                if (liked) R.color.colorLike
                else R.color.colorButton
        ))
    }

    fun bind(itemPicture: Picture) {
        itemId = itemPicture.id

        val dateFormatter = DateFormatter(itemPicture.createdAt)
        dateView.text = dateFormatter.formatDate()
        timeView.text = dateFormatter.formatTime()

        // Without a url the image and its link are cleared, so a reused holder does not keep the
        // previous item's picture.
        imageUrl = null
        itemPicture.url?.let {
            loadPicture(it)
            imageUrl = it
        } ?: pictureView.setImageDrawable(null)

        // Checked state and counter color are set together here and in updateLike, so the color
        // tracks the button.
        likeButton.isChecked = itemPicture.isLiked
        likeCounter.text = itemPicture.likes.toString()
        updateLikeColor(itemPicture.isLiked)
    }

    override fun updateLikesCount(count: Int) {
        likeCounter.text = count.toString()
    }

    override fun updateLike(liked: Boolean) {
        likeButton.isChecked = liked
        updateLikeColor(liked)
    }
}
