/*
 * Declares OnboardingInjector as an interface with no members.
 */
package intro

interface OnboardingInjector
