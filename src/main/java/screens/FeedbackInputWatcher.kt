/*
 * A FeedbackTextWatcher fixed to mode 1 for the feedback binding.
 */
package screens

import databinding.FeedbackBinding

class FeedbackInputWatcher(binding: FeedbackBinding) : views.FeedbackTextWatcher(1, binding)
