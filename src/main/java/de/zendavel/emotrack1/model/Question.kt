/*
 * Defines the question types of a survey. Gson can fill them from JSON, with the answer-key fields
 * taken from the snake_case names in the SerializedName annotations, and Android can pass them
 * between components as Parcelables. Each subclass writes its fields in a fixed order in
 * writeToParcel, and its Parcel constructor reads them back in that same order, so the two must
 * change together. The nullable optional flag is stored as an int where both null and false become
 * 0, so a round trip turns null into false. WeightCollectionQuestion nests whole WeightQuestion
 * parcels inside its own.
 */
package de.zendavel.emotrack1.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Because the class is sealed, every question is one of the nested subclasses, so a when over
 * Question can be exhaustive.
 */
sealed class Question() : Parcelable {
    class TextQuestion(
        val question: String,
        @SerializedName("answer_key") val answerKey: String,
        val optional: Boolean? = false
    ) : Question() {
        /**
         * Reads in the order writeToParcel writes; each !! throws if a string was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeString(answerKey)
            // For example, optional = null writes 0 and is read back as false.
            parcel.writeInt(if (optional == true) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild a TextQuestion from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<TextQuestion> {
            override fun createFromParcel(parcel: Parcel): TextQuestion {
                return TextQuestion(parcel)
            }

            override fun newArray(size: Int): Array<TextQuestion?> {
                return arrayOfNulls(size)
            }

        }
    }

    class SelectionQuestion(
        val question: String,
        val answers: Array<String>,
        @SerializedName("answer_keys") val answerKeys: Array<String>,
        val optional: Boolean? = false
    ) : Question() {
        /**
         * createStringArray returns null for an array that was written as null, and the !! then
         * throws, so answers and answerKeys must be non-null when written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArray()!!,
            parcel.createStringArray()!!,
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeStringArray(answers)
            parcel.writeStringArray(answerKeys)
            parcel.writeInt(if (optional == true) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectionQuestion> {
            override fun createFromParcel(parcel: Parcel): SelectionQuestion {
                return SelectionQuestion(parcel)
            }

            override fun newArray(size: Int): Array<SelectionQuestion?> {
                return arrayOfNulls(size)
            }

        }
    }

    class MultiSelectionQuestion(
        val question: String,
        val answers: Array<String>,
        @SerializedName("answer_keys") val answerKeys: Array<String>,
        val optional: Boolean? = false
    ) : Question() {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArray()!!,
            parcel.createStringArray()!!,
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeStringArray(answers)
            parcel.writeStringArray(answerKeys)
            parcel.writeInt(if (optional == true) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MultiSelectionQuestion> {
            override fun createFromParcel(parcel: Parcel): MultiSelectionQuestion {
                return MultiSelectionQuestion(parcel)
            }

            override fun newArray(size: Int): Array<MultiSelectionQuestion?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Unlike the other subclasses, question may be null here, for example when the question sits
     * inside a WeightCollectionQuestion.
     */
    class WeightQuestion(
        val question: String?,
        val values: Array<String>,
        @SerializedName("answer_key") val answerKey: String,
        val optional: Boolean? = false
    ) : Question() {
        /**
         * The first readString has no !!, matching the nullable question, while values and
         * answerKey still must not be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArray()!!,
            parcel.readString()!!,
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeStringArray(values)
            parcel.writeString(answerKey)
            parcel.writeInt(if (optional == true) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WeightQuestion> {
            override fun createFromParcel(parcel: Parcel): WeightQuestion {
                return WeightQuestion(parcel)
            }

            override fun newArray(size: Int): Array<WeightQuestion?> {
                return arrayOfNulls(size)
            }

        }
    }

    class WeightCollectionQuestion(
        val question: String,
        val weights: Array<WeightQuestion>,
        val optional: Boolean? = false
    ) : Question() {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelableArray(WeightQuestion::class.java.classLoader)!!.map { x -> x as WeightQuestion }.toTypedArray(),
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            // writeParcelableArray stores each element's class name before its fields, which is
            // how readParcelableArray above finds WeightQuestion.CREATOR.
            parcel.writeParcelableArray(weights, 0)
            parcel.writeInt(if (optional == true) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WeightCollectionQuestion> {
            override fun createFromParcel(parcel: Parcel): WeightCollectionQuestion {
                return WeightCollectionQuestion(parcel)
            }

            override fun newArray(size: Int): Array<WeightCollectionQuestion?> {
                return arrayOfNulls(size)
            }

        }
    }
}
