package ads.model

/**
 * The ad display's error under the name the phase loaders use: one type with app.ads.AdError2.
 */
typealias AdError = app.ads.AdError2
