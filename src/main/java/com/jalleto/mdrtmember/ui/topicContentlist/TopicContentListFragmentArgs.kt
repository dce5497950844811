/*
 * Carries the Topic a navigation destination needs and moves it to and from a Bundle under the key
 * "topic". Both directions must use that key, and both accept Topic only if its class is
 * Parcelable or Serializable, throwing UnsupportedOperationException otherwise.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalleto.mdrtmember.model.Topic
import java.io.Serializable

data class TopicContentListFragmentArgs(
    val topic: Topic,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the Topic class, not the instance, and Parcelable is used when both
        // interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Topic::class.java)) {
            result.putParcelable("topic", this.topic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Topic::class.java)) {
            result.putSerializable("topic", this.topic as Serializable)
        } else {
            throw UnsupportedOperationException(Topic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicContentListFragmentArgs {
            // Setting the class loader lets the bundle rebuild the Topic from its stored
            // Parcelable or Serializable form.
            bundle.classLoader = TopicContentListFragmentArgs::class.java.classLoader
            val __topic: Topic = if (bundle.containsKey("topic")) {
                if (!Parcelable::class.java.isAssignableFrom(Topic::class.java) && !Serializable::class.java.isAssignableFrom(
                        Topic::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Topic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and an explicit null both throw IllegalArgumentException, so the
                // returned args always hold a topic.
                bundle["topic"] as Topic?
                    ?: throw IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
            }
            return TopicContentListFragmentArgs(__topic)
        }
    }
}
