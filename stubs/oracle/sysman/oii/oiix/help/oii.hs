# Help book of the installer framework stand-in: topic id = page next to this file
OiifpLangsSelWCDE=langs.html
