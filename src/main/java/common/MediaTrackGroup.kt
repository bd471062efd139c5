package common

/** A group of tracks of one media type. */
class MediaTrackGroup
