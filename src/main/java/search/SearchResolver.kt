package search

// The search's resolver, as the date picker resolves it; it calls none of its members
class SearchResolver
