// Stand-in for the LorreVex live chat SDK's case topic model: TTLCreateCaseViewModel only stores it.
package io.lorrevex.taptalklive.API.Model

class TTLTopicModel
