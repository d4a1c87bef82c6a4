/*
 * Holds the views of one feed item, each looked up by id once when the holder is built, so binding
 * code can reach them without repeated lookups; it also keeps the parent group it was created for
 * and a slot for a running view animation.
 */
package com.zenbelor.core.feed

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.emoji.widget.EmojiTextView
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.util.VideoViewHolder
import com.google.android.exoplayer2.ui.SubtitleView
import de.hdodenhof.circleimageview.CircleImageView

class FeedItemViewHolder(itemView: View, val parent: ViewGroup) : VideoViewHolder(itemView) {

  /**
   * Each lookup ending in !! throws at construction if the inflated layout lacks that id, while
   * contentLayout and avatarImageView are left unchecked and may be null.
   */
  val rootLayout = itemView.findViewById<ConstraintLayout>(ResourceIdsMain.rootFeedConstraintLayout)!!
  val contentLayout = itemView.findViewById<ConstraintLayout>(ResourceIdsMain.contentLayout)
  val avatarImageView = itemView.findViewById<CircleImageView>(ResourceIdsMain.avatarImageView)
  /**
   * Found as an EmojiTextView but exposed as a plain TextView, so callers only see TextView
   * members.
   */
  val userNameTextView: TextView = itemView.findViewById<EmojiTextView>(ResourceIdsMain.userNameTextView)!!
  val commentButton = itemView.findViewById<ImageButton>(ResourceIdsMain.commentButton)!!
  val linkImageView = itemView.findViewById<ImageView>(ResourceIdsMain.linkImageView)!!
  val linkTextView = itemView.findViewById<TextView>(ResourceIdsMain.linkTextView)!!
  val linkView = itemView.findViewById<View>(ResourceIdsMain.linkView)!!
  val guideline = itemView.findViewById<Guideline>(ResourceIdsMain.guideline)!!
  val backgroundImageView = itemView.findViewById<ImageView>(ResourceIdsMain.backgroundImageView)!!
  val overlayView = itemView.findViewById<View>(ResourceIdsMain.overlayView)!!
  val playPauseButton = itemView.findViewById<ImageView>(ResourceIdsMain.playPauseButton)!!
  val likeButton = itemView.findViewById<ImageButton>(ResourceIdsMain.likeButton)!!
  val linkViewGuideline = itemView.findViewById<Guideline>(ResourceIdsMain.linkViewGuideline)!!
  val durationTextView = itemView.findViewById<TextView>(ResourceIdsMain.durationTextView)!!
  val progressTextView = itemView.findViewById<TextView>(ResourceIdsMain.progressTextView)!!
  val timeLayout = itemView.findViewById<LinearLayout>(ResourceIdsMain.timeLayout)!!
  val subtitlesView = itemView.findViewById<SubtitleView>(ResourceIdsMain.subtitlesView)!!
  /**
   * Starts null and is kept per holder, so the animator assigned for this item stays reachable
   * from it.
   */
  var animator: ViewPropertyAnimator? = null
}
